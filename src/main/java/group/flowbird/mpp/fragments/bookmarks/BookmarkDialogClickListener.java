/*
 * Dispatches a dialog button press to a static handler picked by the integer type, forwarding the
 * dialog and the pressed button code unchanged.
 */
package group.flowbird.mpp.fragments.bookmarks;

import android.content.DialogInterface;

import group.flowbird.mpp.fragments.zone_code.ManualZoneEnterFragment;

// Shared dialog button listener; the type selects which screen handles the click.
public final class BookmarkDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public BookmarkDialogClickListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only 0 reaches BookmarkEditFragment; any other value, such as 1 or -1, goes to
        // ManualZoneEnterFragment.onAlertDismiss.
        switch (this.type) {
            case 0:
                BookmarkEditFragment.onDialogClick(dialogInterface, which);
                return;
            default:
                ManualZoneEnterFragment.onAlertDismiss(dialogInterface, which);
                return;
        }
    }
}
