/*
 * Forwards a compound button's checked-state change to a static handler on one of two fragment
 * classes. The mode fixed at construction picks the handler, and the stored owner fragment goes in
 * as the first argument together with the button and its new checked state.
 */
package group.flowbird.mpp.fragments.account;

import android.widget.CompoundButton;

import group.flowbird.mpp.fragments.account.vehicle.EditVehicleFragment;

public final class AccountCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final HeaderAbstractFragment owner;

    public AccountCheckedChangeListener(HeaderAbstractFragment headerAbstractFragment, int mode) {
        this.mode = mode;
        this.owner = headerAbstractFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        HeaderAbstractFragment headerAbstractFragment = this.owner;
        // Mode 0 goes to BaseAccountNotificationFragment, and every other value goes to
        // EditVehicleFragment. The owner must be an instance of the chosen class, or the cast
        // throws ClassCastException when the switch is toggled.
        switch (i) {
            case 0:
                BaseAccountNotificationFragment.onSwitchCheckedChange((BaseAccountNotificationFragment) headerAbstractFragment, compoundButton, z);
                return;
            default:
                EditVehicleFragment.onSwitchCheckedChange((EditVehicleFragment) headerAbstractFragment, compoundButton, z);
                return;
        }
    }
}
