/*
 * Forwards a view click to one of thirteen static handlers, selected by an integer code stored at
 * construction, in the same way as ActivityClickListener but with its own table. The target is
 * cast to the handler's owning class and passed with the view, so each code fixes what kind of
 * target it needs. The two tables do not line up: BaseCircularPaymentFragment is code 3 in both,
 * but here it reaches onNextButtonClick instead of onSubmitButtonClick. Codes outside 0 to 11
 * reach the last handler.
 */
package com.batch.android.listeners;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.DateTimeDialogFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.fragments.BaseCircularPaymentFragment;
import group.flowbird.mpp.fragments.InvalidsCardFragment;
import group.flowbird.mpp.fragments.account.BaseReminderFragment;
import group.flowbird.mpp.fragments.account.invoice.InvoiceAnnotationFragment;
import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment;
import group.flowbird.mpp.fragments.epurse.OperationTypeDialog;
import group.flowbird.mpp.fragments.parking.VarioflexFragment;
import group.flowbird.mpp.fragments.save_payment_method.SavePaymentMethodFragment;
import group.flowbird.transit.fragment.details.AbstractOngoingUnlockDetailsTicketFragment;
import group.flowbird.transit.fragment.params.ListParam;

public final class FragmentClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int type;
    /**
     * Cast at click time to the class belonging to type. A wrong pairing throws ClassCastException
     * then, not here.
     */
    public final Object target;

    /**
     * The parameter order is target then type. Callers must pass a code from this class's table,
     * not from ActivityClickListener's, because the same number can name a different handler and
     * target class.
     */
    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // For example, type 0 with a MessageClickHandler target calls onMessageViewClick, and type
        // 10 calls onPrivacyInfoButtonClick on a SavePaymentMethodFragment.
        switch (type) {
            case 0:
                MessageClickHandler.onMessageViewClick((MessageClickHandler) target, view);
                break;
            case 1:
                DateTimeDialogFragment.onDateTimeViewClick((DateTimeDialogFragment) target, view);
                break;
            case 2:
                JourneysFragment.onJourneysViewClick((JourneysFragment) target, view);
                break;
            case 3:
                BaseCircularPaymentFragment.onNextButtonClick((BaseCircularPaymentFragment) target, view);
                break;
            case 4:
                InvalidsCardFragment.onInvalidCardViewClick((InvalidsCardFragment) target, view);
                break;
            case 5:
                BaseReminderFragment.onReminderViewClick((BaseReminderFragment) target, view);
                break;
            case 6:
                InvoiceAnnotationFragment.onAnnotationViewClick((InvoiceAnnotationFragment) target, view);
                break;
            case 7:
                AddVehicleFragment.onAddVehicleViewClick((AddVehicleFragment) target, view);
                break;
            case 8:
                OperationTypeDialog.onOperationTypeViewClick((OperationTypeDialog) target, view);
                break;
            case 9:
                VarioflexFragment.onVarioflexViewClick((VarioflexFragment) target, view);
                break;
            case 10:
                SavePaymentMethodFragment.onPrivacyInfoButtonClick((SavePaymentMethodFragment) target, view);
                break;
            case 11:
                AbstractOngoingUnlockDetailsTicketFragment.onUnlockDetailsViewClick((AbstractOngoingUnlockDetailsTicketFragment) target, view);
                break;
            // Reached by every code other than 0 to 11, so the target must then be a
            // ListParam.ListTypeViewHolder.
            default:
                ListParam.ListTypeViewHolder.onListTypeViewClick((ListParam.ListTypeViewHolder) target, view);
        }
    }
}
