/*
 * Stateless dialog button listener that hands the dialog and the pressed button code unchanged to
 * EPurseFragment.DialogCallbacks.onDialogClick.
 */
package group.flowbird.mpp.fragments.epurse;

import android.content.DialogInterface;

public final class EPurseDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        EPurseFragment.DialogCallbacks.onDialogClick(dialogInterface, which);
    }
}
