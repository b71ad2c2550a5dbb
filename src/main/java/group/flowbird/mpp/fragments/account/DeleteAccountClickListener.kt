package group.flowbird.mpp.fragments.account

import android.view.View
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.dialogs.CustomConfirmationDialog

/**
 * Asks the customer to confirm the deletion of the account. The answer reaches the fragment as
 * notification 6 (see CustomConfirmationDialog).
 */
class DeleteAccountClickListener(private val fragment: AccountInformationEditFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = fragment.activity as? AbstractActivity ?: return
        CustomConfirmationDialog.showDialog(
            activity,
            CustomConfirmationDialog.CustomDialogData(
                titleId = R.string.delete_account,
                textId = R.string.delete_account_confirmation,
                applyBtnText = R.string.delete
            )
        )
    }
}
