package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Dialog click listener for a dialog of BaseArriveDataFragment
 */
public final class ArriveDataDialogListener implements DialogInterface.OnClickListener {
    /**
     * Stateless. Every click goes to the same data alert handler.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseArriveDataFragment.onDataAlertClick(dialogInterface, which);
    }
}
