/*
 * Stateless dialog listener that hands every click straight to
 * AccountInformationFragment.DeleteAccountCheck with the dialog and button index.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

public final class AccountInformationDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountInformationFragment.DeleteAccountCheck.onDialogDismissClick(dialogInterface, which);
    }
}
