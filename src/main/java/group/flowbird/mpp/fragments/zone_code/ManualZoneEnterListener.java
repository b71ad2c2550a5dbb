/*
 * Dialog click listener that passes every click, with its dialog and button index, to
 * ManualZoneEnterFragment.onCancelDialogDismiss.
 */
package group.flowbird.mpp.fragments.zone_code;

import android.content.DialogInterface;

public final class ManualZoneEnterListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ManualZoneEnterFragment.onCancelDialogDismiss(dialogInterface, which);
    }
}
