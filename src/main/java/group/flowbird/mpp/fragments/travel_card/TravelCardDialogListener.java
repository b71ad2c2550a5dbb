/*
 * Dialog click listener that keeps a view callback and an int selector, and on a click casts the
 * callback for one of two handlers and forwards the dialog and button index.
 */
package group.flowbird.mpp.fragments.travel_card;

import android.content.DialogInterface;
import android.view.KeyEvent;

import group.flowbird.mpp.views.Popup;
import group.flowbird.mpp.views.textInput.DatePickerInputField;

public final class TravelCardDialogListener implements DialogInterface.OnClickListener {
    public final KeyEvent.Callback callback;
    public final int id;

    public TravelCardDialogListener(KeyEvent.Callback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A nonzero id casts the callback to DatePickerInputField and 0 casts it to Popup; a
        // callback of the other kind throws ClassCastException on click.
        if (this.id != 0) {
            DatePickerInputField.onDatePickerDialogClick((DatePickerInputField) this.callback, dialogInterface, which);
        } else {
            TravelCardActiveFragment.onPopupDialogClick((Popup) this.callback, dialogInterface, which);
        }
    }
}
