/*
 * Dialog click listener holding an untyped target and an int selector; on a click it casts the
 * target and passes it, with the dialog and button index, to one of two handlers.
 */
package group.flowbird.mpp.fragments.vehicles;

import android.content.DialogInterface;

import group.flowbird.mpp.ticketSearch.ListPickInputField;

public final class VehicleTargetDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int id;

    public VehicleTargetDialogListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A nonzero id needs a ListPickInputField target and 0 needs an EditVehicleListFragment;
        // the wrong type throws ClassCastException on click.
        if (this.id != 0) {
            ListPickInputField.onListPickDialogClick((ListPickInputField) this.target, dialogInterface, which);
        } else {
            EditVehicleListFragment.onEditVehicleDialogClick((EditVehicleListFragment) this.target, dialogInterface, which);
        }
    }
}
