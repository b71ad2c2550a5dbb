/*
 * Dialog click listener that keeps no target and routes each click, chosen by mode, to a static
 * handler on one of two fragment classes.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment;

public final class AccountModifyDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public AccountModifyDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 reaches ModifyEmailFragment. Any other mode reaches AddVehicleFragment, and
        // neither handler receives a fragment instance.
        switch (this.mode) {
            case 0:
                ModifyEmailFragment.onDialogButtonClick(dialogInterface, which);
                return;
            default:
                AddVehicleFragment.onDialogButtonClick(dialogInterface, which);
                return;
        }
    }
}
