/*
 * Shared view-click listener for five unrelated screens and views, all held through the
 * NotificationCenter.Observer type. The constructor fixes a mode and an owner. On each click the
 * owner is cast to the class that mode selects and passed, with the clicked view, to that class's
 * static onViewClick. Nothing is kept between clicks.
 */
package group.flowbird.mpp.fragments.account;

import android.view.View;

import group.flowbird.mpp.fragments.terms_conditions_and_privacy_policy.YBConditionAcceptanceFragment;
import group.flowbird.mpp.utils.NotificationCenter;
import group.flowbird.mpp.views.BaseParkingDateTimePicker;
import group.flowbird.transit.fragment.InactiveDetailsTicketFragment;
import group.flowbird.transit.fragment.scanner.TransitQrScannerFragment;

public final class AccountViewClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * The owner is typed only as an observer. The real class must match the mode, or the cast
     * inside onClick fails at click time.
     */
    public final NotificationCenter.Observer owner;

    public AccountViewClickListener(NotificationCenter.Observer observer, int mode) {
        this.mode = mode;
        this.owner = observer;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NotificationCenter.Observer observer = this.owner;
        // Mode 0 goes to AppTrackerSettingFragment, 1 to YBConditionAcceptanceFragment, 2 to
        // BaseParkingDateTimePicker and 3 to InactiveDetailsTicketFragment. Any other value falls
        // to TransitQrScannerFragment, so a mode of 7 behaves the same as 4.
        switch (i) {
            case 0:
                AppTrackerSettingFragment.onViewClick((AppTrackerSettingFragment) observer, view);
                return;
            case 1:
                YBConditionAcceptanceFragment.onViewClick((YBConditionAcceptanceFragment) observer, view);
                return;
            case 2:
                BaseParkingDateTimePicker.onViewClick((BaseParkingDateTimePicker) observer, view);
                return;
            case 3:
                InactiveDetailsTicketFragment.onViewClick((InactiveDetailsTicketFragment) observer, view);
                return;
            default:
                TransitQrScannerFragment.onViewClick((TransitQrScannerFragment) observer, view);
                return;
        }
    }
}
