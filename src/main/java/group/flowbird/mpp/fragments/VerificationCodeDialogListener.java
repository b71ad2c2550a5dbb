package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Dialog click listener for a dialog of VerificationCodeFragment
 */
public final class VerificationCodeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless. Forwards the dialog and the button index unchanged to the dismiss handler.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        VerificationCodeFragment$onViewCreated$4.onDismissClick(dialogInterface, which);
    }
}
