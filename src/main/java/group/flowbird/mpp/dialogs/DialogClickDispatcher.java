/*
 * One DialogInterface listener type serves three fragments: kind selects which static handler
 * receives the click, and fragment is cast to that handler's type.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import group.flowbird.mpp.fragments.thank_you.BaseThankYouFragment;
import group.flowbird.transit.fragment.TransitParametersFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
  public final int kind;
  public final Fragment fragment;

  public DialogClickDispatcher(Fragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    // kind 0 requires a DateTimePickerDialog and kind 1 a BaseThankYouFragment. Any other value,
    // not only 2, goes to TransitParametersFragment. A mismatched fragment fails with
    // ClassCastException only when the button is clicked.
    switch (this.kind) {
      case 0:
        DateTimePickerDialog.onPickerButtonClick((DateTimePickerDialog) this.fragment, di, which);
        break;
      case 1:
        BaseThankYouFragment.onThankYouDialogClick((BaseThankYouFragment) this.fragment, di, which);
        break;
      default:
        TransitParametersFragment.onParametersDialogClick((TransitParametersFragment) this.fragment, di, which);
        break;
    }
  }
}
