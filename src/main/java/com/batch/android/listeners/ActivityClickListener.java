/*
 * Forwards a view click to one of thirteen static handler methods, picked by an integer code that
 * is fixed when the listener is built. The stored target is cast to the class that owns the chosen
 * handler and passed in as its first argument, together with the clicked view. Codes 0 to 11 each
 * select one handler, and any other value, negative ones included, falls through to the last. Both
 * fields are final, so an instance always dispatches the same way.
 */
package com.batch.android.listeners;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.legal.ConditionAcceptanceActivity;
import group.flowbird.mpp.fragments.BaseCircularPaymentFragment;
import group.flowbird.mpp.fragments.BasePaymentSummaryFragment;
import group.flowbird.mpp.fragments.InvalidsCardFragment;
import group.flowbird.mpp.fragments.account.BaseReminderFragment;
import group.flowbird.mpp.fragments.account.invoice.InvoiceEmailFragment;
import group.flowbird.mpp.fragments.directDebit.AfterInvoiceFragment;
import group.flowbird.mpp.fragments.events.EventsListFragment;
import group.flowbird.mpp.fragments.travel_card.TravelCardActiveFragment;
import group.flowbird.mpp.views.circlePicker.CircularTariffLayout;
import group.flowbird.transit.fragment.params.TicketParamText;

public final class ActivityClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int type;
    /**
     * The object handed to the selected handler. Its runtime class must match the class named for
     * the current type, otherwise the cast throws ClassCastException when the view is clicked.
     */
    public final Object target;

    /**
     * Nothing here checks that target fits type; a mismatch only surfaces on the first click. A
     * null target passes the cast and reaches the handler as null.
     */
    public ActivityClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // For example, type 3 with a BaseCircularPaymentFragment target calls onSubmitButtonClick,
        // while type 12 or -1 takes the default branch.
        switch (type) {
            case 0:
                ActionClickHandler.onActionViewClick((ActionClickHandler) target, view);
                break;
            case 1:
                JourneysFragment.onJourneysActionClick((JourneysFragment) target, view);
                break;
            case 2:
                ConditionAcceptanceActivity.onConditionViewClick((ConditionAcceptanceActivity) target, view);
                break;
            case 3:
                BaseCircularPaymentFragment.onSubmitButtonClick((BaseCircularPaymentFragment) target, view);
                break;
            case 4:
                BasePaymentSummaryFragment.onPaymentSummaryViewClick((BasePaymentSummaryFragment) target, view);
                break;
            case 5:
                InvalidsCardFragment.onInvalidCardActionClick((InvalidsCardFragment) target, view);
                break;
            case 6:
                BaseReminderFragment.onReminderActionClick((BaseReminderFragment) target, view);
                break;
            case 7:
                InvoiceEmailFragment.onInvoiceEmailViewClick((InvoiceEmailFragment) target, view);
                break;
            case 8:
                AfterInvoiceFragment.onAfterInvoiceViewClick((AfterInvoiceFragment) target, view);
                break;
            case 9:
                EventsListFragment.onEventsListViewClick((EventsListFragment) target, view);
                break;
            case 10:
                TravelCardActiveFragment.onTravelCardViewClick((TravelCardActiveFragment) target, view);
                break;
            case 11:
                CircularTariffLayout.onTariffViewClick((CircularTariffLayout) target, view);
                break;
            // The catch-all for every code outside 0 to 11, so an out-of-range type still needs a
            // TicketParamText target.
            default:
                TicketParamText.onTicketParamViewClick((TicketParamText) target, view);
        }
    }
}
