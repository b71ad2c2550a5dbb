/*
 * Routes dialog button clicks by kind to either the email login empty field dialog handler or the
 * confirmation dialog handler. The dialog and button index pass through unchanged, and no other
 * state is kept.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.confirmation.BaseConfirmationFragment;

/**
 * Dialog click listener for BaseEmailLoginFragment and BaseConfirmationFragment dialogs
 */
public final class EmailConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 selects BaseEmailLoginFragment; every other value selects BaseConfirmationFragment.
     */
    public final int kind;

    public EmailConfirmDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BaseEmailLoginFragment.onEmptyDialogClick(dialogInterface, which);
                return;
            default:
                BaseConfirmationFragment.onConfirmationDialogClick(dialogInterface, which);
                return;
        }
    }
}
