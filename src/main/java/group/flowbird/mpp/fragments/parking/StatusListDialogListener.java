/*
 * Dialog click listener whose int field picks one of two static handlers, forwarding the dialog
 * and the clicked button index unchanged.
 */
package group.flowbird.mpp.fragments.parking;

import android.content.DialogInterface;

import group.flowbird.mpp.parking.presentation.ParkingBehaviourKt;

public final class StatusListDialogListener implements DialogInterface.OnClickListener {
    public final int id;

    public StatusListDialogListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any nonzero id, such as 1 or -1, goes to the parking handler; only 0 reaches the
        // status-list handler.
        if (this.id != 0) {
            ParkingBehaviourKt.onParkingDialogClick(dialogInterface, which);
        } else {
            StatusListFragment.onStatusDialogClick(dialogInterface, which);
        }
    }
}
