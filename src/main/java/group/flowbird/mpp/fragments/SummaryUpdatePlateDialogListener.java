/*
 * Forwards a dialog button click by kind to either the summary fragment's handler or the update
 * plate vehicle list handler, passing the stored fragment, the dialog and the button index.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.HeaderAbstractFragment;
import group.flowbird.mpp.fragments.vehicles.UpdatePlateVehicleListFragment;

/**
 * Dialog click listener for AbstractSummaryFragment and UpdatePlateVehicleListFragment dialogs
 */
public final class SummaryUpdatePlateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Stored as the common HeaderAbstractFragment type and cast when a button is pressed:
     * AbstractSummaryFragment for kind 0, UpdatePlateVehicleListFragment for any other kind.
     */
    public final HeaderAbstractFragment fragment;

    public SummaryUpdatePlateDialogListener(HeaderAbstractFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AbstractSummaryFragment.onSummaryDialogClick((AbstractSummaryFragment) this.fragment, dialogInterface, which);
                return;
            default:
                UpdatePlateVehicleListFragment.onUpdatePlateDialogClick((UpdatePlateVehicleListFragment) this.fragment, dialogInterface, which);
                return;
        }
    }
}
