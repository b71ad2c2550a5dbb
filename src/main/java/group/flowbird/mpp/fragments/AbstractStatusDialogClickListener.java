/*
 * Routes a dialog button click to one of two static handlers. The handler is chosen by the kind
 * fixed at construction, and the dialog and the pressed button index are passed through unchanged.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.parking.StatusListFragment;

/**
 * Dialog click listener for AbstractFragment and StatusListFragment dialogs
 */
public final class AbstractStatusDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Zero selects the AbstractFragment handler; every other value, negative ones included, falls
     * to the StatusListFragment handler.
     */
    public final int kind;

    public AbstractStatusDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AbstractFragment.onAlertDialogClick(dialogInterface, which);
                return;
            default:
                StatusListFragment.onStatusDialogClick(dialogInterface, which);
                return;
        }
    }
}
