/*
 * Routes dialog button clicks to one of three static handlers by kind, passing the dialog and
 * button index through and storing nothing else.
 */
package group.flowbird.mpp.fragments;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.account.productOrder.SelectOrderVolumeFragment;
import group.flowbird.mpp.views.Popup;

/**
 * Dialog click listener for HoursDaysPickerDialog, SelectOrderVolumeFragment and Popup
 */
public final class PickerPopupDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the hours and days picker, 1 the order volume handler, and every other value the
     * Popup handler.
     */
    public final int kind;

    public PickerPopupDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                HoursDaysPickerDialog.onPickerDialogClick(dialogInterface, which);
                return;
            case 1:
                SelectOrderVolumeFragment.onVolumeDialogClick(dialogInterface, which);
                return;
            default:
                Popup.onPopupClick(dialogInterface, which);
                return;
        }
    }
}
