/*
 * Implements View.OnClickListener by switching on kind to one of ten static click handlers in
 * various activities and fragments, each receiving the stored target and the clicked view. Kind
 * and target are final, so one instance serves a single handler for its whole life.
 */
package group.flowbird.mpp.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import group.flowbird.mpp.activities.legal.ConditionAcceptanceActivity;
import group.flowbird.mpp.fragments.AbstractParkingsFragment;
import group.flowbird.mpp.fragments.BaseQRScannerFragment;
import group.flowbird.mpp.fragments.LimitedCountrySelectionFragment;
import group.flowbird.mpp.fragments.PaymentSummaryFragment;
import group.flowbird.mpp.fragments.account.invoice.InvoiceFAOFragment;
import group.flowbird.mpp.fragments.bookmarks.BookmarkListFragment;
import group.flowbird.mpp.fragments.directDebit.DirectDebitAccountFragment;
import group.flowbird.transit.fragment.details.ActiveDetailsTicketFragment;

public final class ViewClickListener implements View.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 8 each name their own handler. The value 9 and any other value, including
        // negatives, go to the active ticket details handler.
        switch (this.kind) {
            case 0:
                BaseOnboardingActivity.onOnboardingViewClick((BaseOnboardingActivity) this.target, view);
                return;
            case 1:
                ConditionAcceptanceActivity.onConditionViewClick((ConditionAcceptanceActivity) this.target, view);
                return;
            case 2:
                // For kind 2 the target is an AlertDialog rather than the fragment, and for kind 3
                // it is a MainActivity. Callers therefore pass the object the handler works on,
                // not the class that owns the method.
                AbstractParkingsFragment.onAlertViewClick((AlertDialog) this.target, view);
                return;
            case 3:
                BaseQRScannerFragment.onScannerViewClick((MainActivity) this.target, view);
                return;
            case 4:
                // This handler is reached through a nested view holder class but still takes the
                // outer fragment as its target.
                LimitedCountrySelectionFragment.ButtonOtherViewHolder.onOtherButtonClick((LimitedCountrySelectionFragment) this.target, view);
                return;
            case 5:
                PaymentSummaryFragment.onNotificationSettingsLinkClick((PaymentSummaryFragment) this.target, view);
                return;
            case 6:
                InvoiceFAOFragment.onInvoiceViewClick((InvoiceFAOFragment) this.target, view);
                return;
            case 7:
                BookmarkListFragment.onBookmarkViewClick((BookmarkListFragment) this.target, view);
                return;
            case 8:
                DirectDebitAccountFragment.onDirectDebitViewClick((DirectDebitAccountFragment) this.target, view);
                return;
            default:
                ActiveDetailsTicketFragment.onTicketViewClick((ActiveDetailsTicketFragment) this.target, view);
                return;
        }
    }
}
