/*
 * Dispatches a click to one of eight static handlers, selected by the int mode given at
 * construction. The single stored target is cast to the type that the chosen handler needs, and
 * the handler gets the clicked view along with it. Modes 0 to 6 map one-to-one onto cases, and
 * every other value reaches the ListParam handler.
 */
package app.callbacks2;

import android.view.View;

import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.DateTimeDialogFragment;
import com.garlato.navitia.sdk.ui.journey.presentation.ui.journeys.JourneysFragment;

import group.flowbird.mpp.activities.legal.AcceptAbstractActivity;
import group.flowbird.mpp.fragments.account.billing.BillingAccountDetailsFragment;
import group.flowbird.mpp.fragments.bookmarks.BookmarkEditFragment;
import group.flowbird.mpp.fragments.zone_code.ManualZoneEnterFragment;
import group.flowbird.transit.fragment.details.AbstractOngoingUnlockDetailsTicketFragment;
import group.flowbird.transit.fragment.params.ListParam;

public final class DialogClickDispatcher implements View.OnClickListener {

    /**
     * Not validated anywhere; an out-of-range value does not fail but silently goes to the default
     * branch.
     */
    public final int mode;
    public final Object target;

    public DialogClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // For example, mode 4 casts the target to BookmarkEditFragment and calls onBookmarkClick.
        // A target of any other type throws ClassCastException on the click.
        switch (mode) {
            case 0:
                DateTimeDialogFragment.b((DateTimeDialogFragment) target, v);
                break;
            case 1:
                JourneysFragment.f((JourneysFragment) target, v);
                break;
            case 2:
                AcceptAbstractActivity.onAcceptClick((AcceptAbstractActivity) target, v);
                break;
            case 3:
                BillingAccountDetailsFragment.onBillingAccountClick((BillingAccountDetailsFragment) target, v);
                break;
            case 4:
                BookmarkEditFragment.onBookmarkClick((BookmarkEditFragment) target, v);
                break;
            case 5:
                ManualZoneEnterFragment.onZoneInfoClick((ManualZoneEnterFragment) target, v);
                break;
            case 6:
                AbstractOngoingUnlockDetailsTicketFragment.onUnlockClick((AbstractOngoingUnlockDetailsTicketFragment) target, v);
                break;
            // Reached for mode 7 and also for negative or larger values, so a mistyped mode ends
            // up here.
            default:
                ListParam.onListParamClick((ListParam) target, v);
                break;
        }
    }
}
