/*
 * A dialog click listener that carries no target object and chooses its static handler by kind
 * alone.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.epurse.EPurseTopUpFragment;

public final class PosDetailsClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public PosDetailsClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    // kind 0 goes to WebPosDetailsDialog.onNegativeButtonClick; every other value, including
    // negatives, goes to EPurseTopUpFragment.onTopUpDialogClick.
    switch (this.kind) {
      case 0:
        WebPosDetailsDialog.onNegativeButtonClick(di, which);
        break;
      default:
        EPurseTopUpFragment.onTopUpDialogClick(di, which);
        break;
    }
  }
}
