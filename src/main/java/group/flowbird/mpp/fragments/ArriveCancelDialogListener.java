/*
 * Holds no state and passes each dialog button click, with its button index, straight to
 * BaseArriveDataDialogHandler.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Dialog click listener forwarding to BaseArriveDataDialogHandler
 */
public final class ArriveCancelDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseArriveDataDialogHandler.onDialogClick(dialogInterface, which);
    }
}
