/*
 * A stateless dialog click listener that hands every click, with its dialog and button index, to
 * DateTimePickerDialog.onPickerDialogClick.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

public final class DateTimePickerClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface di, int which) {
    DateTimePickerDialog.onPickerDialogClick(di, which);
  }
}
