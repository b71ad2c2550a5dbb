/*
 * Routes a dialog button click by kind to either the ongoing sessions loader's negative button
 * handler or the arrive data dialog handler, passing the dialog and button index through.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Class for onClick listeners of two dialogs in ParkingMapFragment and BaseArriveDataFragment
 */
public final class ParkingMapArriveDialogListener implements DialogInterface.OnClickListener {

    /**
     * Zero selects LoadOngoingSessionsCoroutine; any other value selects BaseArriveDataFragment.
     */
    public final int kind;

    public ParkingMapArriveDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoadOngoingSessionsCoroutine.onNegativeClick(dialogInterface, which);
                return;
            default:
                BaseArriveDataFragment.onDataDialogClick(dialogInterface, which);
                return;
        }
    }
}
