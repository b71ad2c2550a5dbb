/*
 * Dialog click listener that passes every click, with its dialog and button index, to
 * ChangeZoneCodeFragment.onZoneCodeDialogClick.
 */
package group.flowbird.mpp.fragments.zone_code;

import android.content.DialogInterface;

public final class ChangeZoneCodeFirstListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChangeZoneCodeFragment.onZoneCodeDialogClick(dialogInterface, which);
    }
}
