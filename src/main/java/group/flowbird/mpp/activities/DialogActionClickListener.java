/*
 * Routes a dialog button click to one of four static handlers picked by kind, passing the single
 * stored target, the dialog and the clicked button index.
 */
package group.flowbird.mpp.activities;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account_setup.RatePlanFragment;
import group.flowbird.mpp.fragments.epurse.EPurseTopUpFragment;
import group.flowbird.transit.fragment.dialog.DateTimePickerWithCallbackDialog;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    /** Selects which handler onClick dispatches to. */
    public final int kind;
    public final Object target;

    /**
     * Kind is not range-checked, so every value outside 0 to 2 falls into the date-time picker
     * branch.
     */
    public DialogActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Target must be an AlertDialogActivity for kind 0, a Function0 for 1, an
        // EPurseTopUpFragment for 2, and a DateTimePickerWithCallbackDialog for any other value.
        // The casts below throw ClassCastException on a mismatch.
        switch (this.kind) {
            case 0:
                AlertDialogActivity.onAlertDialogClick((AlertDialogActivity) this.target, dialogInterface, which);
                return;
            case 1:
                RatePlanFragment.onRatePlanDialogClick((Function0) this.target, dialogInterface, which);
                return;
            case 2:
                EPurseTopUpFragment.onTopUpDialogClick((EPurseTopUpFragment) this.target, dialogInterface, which);
                return;
            default:
                DateTimePickerWithCallbackDialog.onPickerDialogClick((DateTimePickerWithCallbackDialog) this.target, dialogInterface, which);
                return;
        }
    }
}
