/*
 * Stateless dialog listener that passes each click, with its dialog and button index, to
 * AccountListFragment.AccountListDialogHandler.
 */
package group.flowbird.mpp.fragments.account;

import android.content.DialogInterface;

public final class AccountListDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AccountListFragment.AccountListDialogHandler.onDialogButtonClick(dialogInterface, which);
    }
}
