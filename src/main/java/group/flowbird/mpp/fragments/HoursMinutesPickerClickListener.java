/*
 * Keeps no state and forwards each dialog button click, with the dialog and its button index, to
 * the hours and minutes picker dialog handler.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

/**
 * Dialog click listener of HoursMinutesPickerDialog
 */
public final class HoursMinutesPickerClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        HoursMinutesPickerDialog.onPickerDialogClick(dialogInterface, which);
    }
}
