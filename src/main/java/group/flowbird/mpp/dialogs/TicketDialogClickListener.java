/*
 * A dialog click listener without a target that picks one of two static handlers from the kind
 * fixed at construction.
 */
package group.flowbird.mpp.dialogs;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.tickets.arrive.active.ActiveArriveTicketDetails;

public final class TicketDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;

  public TicketDialogClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    // kind 0 goes to DuplicateTicketDialog.onDismissClick; any other kind goes to
    // ActiveArriveTicketDetails.onTicketDialogClick with the same dialog and button index.
    switch (this.kind) {
      case 0:
        DuplicateTicketDialog.onDismissClick(di, which);
        break;
      default:
        ActiveArriveTicketDetails.onTicketDialogClick(di, which);
        break;
    }
  }
}
