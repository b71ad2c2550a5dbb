/*
 * Dispatches a dialog button click to one of three static handlers chosen by kind, passing two
 * stored objects along with the dialog and the button index. The required types of first and
 * second change with kind, so callers must pair them the way onClick casts them.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.AbstractFragment;
import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment;
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle;
import group.flowbird.mpp.views.Popup;

import kotlin.jvm.functions.Function0;

public final class AddVehicleDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object first;
    public final Object second;

    public AddVehicleDialogClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 expects an AlertDialogActivity and a String, and kind 1 a Function0 and a Popup.
        // Every other value expects an AddVehicleFragment and an IdentifiedVehicle, and a mismatch
        // fails with ClassCastException at click time.
        switch (this.kind) {
            case 0:
                AlertDialogActivity.onTextAlertDialogClick((AlertDialogActivity) this.first, (String) this.second, dialogInterface, which);
                return;
            case 1:
                AbstractFragment.onPopupActionClick((Function0) this.first, (Popup) this.second, dialogInterface, which);
                return;
            default:
                AddVehicleFragment.onVehicleDialogClick((AddVehicleFragment) this.first, (IdentifiedVehicle) this.second, dialogInterface, which);
                return;
        }
    }
}
