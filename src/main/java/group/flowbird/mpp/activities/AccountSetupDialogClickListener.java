/*
 * Routes a dialog button click to one of two static handlers, chosen by the kind given at
 * construction. It passes along the stored target, the dialog and the index of the clicked button.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.ParkingEligibilityFragment;

public final class AccountSetupDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    /**
     * Target must match kind: an AccountSetupActivity for 0, and a ParkingEligibilityFragment for
     * any other value. Otherwise the cast in onClick throws ClassCastException when the button is
     * pressed.
     */
    public AccountSetupDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AccountSetupActivity.onAccountSetupDialogClick((AccountSetupActivity) this.target, dialogInterface, which);
                return;
            default:
                ParkingEligibilityFragment.onEligibilityDialogClick((ParkingEligibilityFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
