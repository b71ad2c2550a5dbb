/*
 * Stateless dialog button listener that passes the dialog and the pressed button code straight to
 * AddDirectDebitFragment.onDismissDialogClick.
 */
package group.flowbird.mpp.fragments.directDebit;

import android.content.DialogInterface;

public final class AddDirectDebitClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AddDirectDebitFragment.onDismissDialogClick(dialogInterface, which);
    }
}
