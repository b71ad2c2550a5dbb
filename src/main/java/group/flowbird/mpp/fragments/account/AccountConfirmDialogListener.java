/*
 * Forwards a dialog button click to one of two static handlers, picked by the mode given at
 * construction. The stored target is cast to whatever that handler expects and passed along with
 * the dialog and the index of the pressed button.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

import group.flowbird.transit.fragment.dialog.ConfirmationPopup;

import kotlin.jvm.functions.Function1;

public final class AccountConfirmDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Object target;

    public AccountConfirmDialogListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object obj = this.target;
        // Mode 0 needs a ParkingEligibilityFragment target. Any other mode treats the target as a
        // Kotlin Function1 and hands it to ConfirmationPopup, so the caller must pair each mode
        // with the right target type.
        switch (mode) {
            case 0:
                ParkingEligibilityFragment.onDialogButtonClick((ParkingEligibilityFragment) obj, dialogInterface, which);
                return;
            default:
                ConfirmationPopup.onDialogButtonClick((Function1) obj, dialogInterface, which);
                return;
        }
    }
}
