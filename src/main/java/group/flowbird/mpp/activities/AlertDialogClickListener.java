/*
 * Forwards a dialog button click to a static handler selected by kind, together with the single
 * stored target, the dialog and the clicked button index.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.utils.ParkeonUtils;
import group.flowbird.transit.fragment.dialog.DateTimePickerWithCallbackDialog;

import kotlin.jvm.functions.Function1;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    public AlertDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kind 0 treats target as a Function1, kind 1 as an AbstractActivity, and any other value
        // as a DateTimePickerWithCallbackDialog. The cast happens only here, so a wrong pairing
        // surfaces as ClassCastException when the button is pressed.
        switch (this.kind) {
            case 0:
                AlertDialogActivity.onCallbackDialogClick((Function1) this.target, dialogInterface, which);
                return;
            case 1:
                ParkeonUtils.onActivityDialogClick((AbstractActivity) this.target, dialogInterface, which);
                return;
            default:
                DateTimePickerWithCallbackDialog.onPickerDialogButtonClick((DateTimePickerWithCallbackDialog) this.target, dialogInterface, which);
                return;
        }
    }
}
