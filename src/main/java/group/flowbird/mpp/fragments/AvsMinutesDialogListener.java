/*
 * Routes a dialog button click by kind either to the AVS error dialog's dismiss handler or to the
 * minutes picker's handler, with the dialog and button index passed through.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Dialog click listener for the AVS error dialog of AbstractSummaryFragment
 * and for MinutesPickerDialog
 */
public final class AvsMinutesDialogListener implements DialogInterface.OnClickListener {

    /**
     * Zero selects the AVS handler; any other value selects MinutesPickerDialog.
     */
    public final int kind;

    public AvsMinutesDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                AvsErrorDialogKt.onDismissClicked(dialogInterface, which);
                return;
            default:
                MinutesPickerDialog.onPickerDialogClick(dialogInterface, which);
                return;
        }
    }
}
