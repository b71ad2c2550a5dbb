/*
 * Dialog click listener whose int field picks one of two static handlers, forwarding the dialog
 * and button index unchanged.
 */
package group.flowbird.mpp.fragments.vehicles;

import android.content.DialogInterface;

import group.flowbird.transit.customview.ParameterCommonView;

public final class VehicleDialogListener implements DialogInterface.OnClickListener {
    public final int id;

    public VehicleDialogListener(int id) {
        this.id = id;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Any nonzero id goes to ParameterCommonView; only 0 reaches the vehicle-list handler.
        if (this.id != 0) {
            ParameterCommonView.onParameterDialogClick(dialogInterface, which);
        } else {
            VehicleListFragment.onVehicleDialogClick(dialogInterface, which);
        }
    }
}
