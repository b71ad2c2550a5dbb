package group.flowbird.mpp.fragments.account_setup

import android.content.DialogInterface

/**
 * The new link dialog of the email step: its button asks the back end to send a new verification
 * link to mail. message is what the dialog told the user.
 */
class OpenNewLinkDialogClickListener(
    private val fragment: EmailStepFragment,
    val message: String,
    private val mail: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.callApiGetEmailVerificationLink(mail)
    }
}
