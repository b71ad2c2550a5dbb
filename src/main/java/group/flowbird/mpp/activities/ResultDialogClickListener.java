/*
 * Passes a dialog button click to one of three static handlers chosen by kind, along with the
 * stored target, the dialog and the button index.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.dialogs.DuplicateTicketDialog;
import group.flowbird.mpp.fragments.BaseVerificationCodeFragment;

import kotlin.jvm.functions.Function0;

public final class ResultDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    public ResultDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 requires a ResultActivity, kind 1 a Function0, and any other value a
        // BaseVerificationCodeFragment. The target is cast only on click, so a wrong pairing shows
        // up then as ClassCastException.
        switch (this.kind) {
            case 0:
                ResultActivity.onStorageRationaleConfirmed((ResultActivity) this.target, dialogInterface, which);
                return;
            case 1:
                DuplicateTicketDialog.onSubmitForceClick((Function0) this.target, dialogInterface, which);
                return;
            default:
                BaseVerificationCodeFragment.onVerificationDialogClick((BaseVerificationCodeFragment) this.target, dialogInterface, which);
                return;
        }
    }
}
