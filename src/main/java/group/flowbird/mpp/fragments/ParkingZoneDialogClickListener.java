/*
 * Routes dialog button clicks to one of four static handlers chosen by kind. Only the dialog and
 * the button index are passed, since no other state is stored.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.parking.StatusListFragment;
import group.flowbird.mpp.fragments.zone_code.ManualZoneEnterFragment;
import group.flowbird.mpp.parking.presentation.ParkingBehaviourKt;

/**
 * Class for the onClick override methods of four dialogs (Parking, zone code ...)
 */
public final class ParkingZoneDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the AbstractFragment message handler, 1 the status list handler and 2 the manual
     * zone entry handler. Every other value, negatives included, selects the parking behaviour
     * handler.
     */
    public final int kind;

    public ParkingZoneDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AbstractFragment.onMessageDialogClick(dialogInterface, which);
                return;
            case 1:
                StatusListFragment.onStatusListDialogClick(dialogInterface, which);
                return;
            case 2:
                ManualZoneEnterFragment.onZoneDialogClick(dialogInterface, which);
                return;
            default:
                ParkingBehaviourKt.onParkingDialogClick(dialogInterface, which);
                return;
        }
    }
}
