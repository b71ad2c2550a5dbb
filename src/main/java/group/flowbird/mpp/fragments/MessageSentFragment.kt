/*
 * Confirms that a message went to the email address found in the arguments, and on OK offers to
 * open the mail app. The popup's two buttons share one VerificationDialogClickListener.
 * onMessageDialogClick dismisses the dialog, opens the mail app only for the positive button and
 * finishes the MessageSentActivity in every case.
 */
package group.flowbird.mpp.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MessageSentActivity
import group.flowbird.mpp.databinding.FragmentMessageSentBinding
import group.flowbird.mpp.utils.UiUtils
import group.flowbird.mpp.views.Popup

/**
 * "A message was sent to ...": its button offers to open the mail app, and then closes.
 */
class MessageSentFragment : ScreenTrackAbstractFragment() {

    private val sentBinding: FragmentMessageSentBinding
        get() = binding as FragmentMessageSentBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageSentBinding =
        FragmentMessageSentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing email gives an empty string, so the label then ends with the message and a
        // trailing space.
        val email = arguments?.getString("fragment_reset_password_email").orEmpty()
        sentBinding.messageLabel.text = getTranslatedString(R.string.emailSentMessage) + " " + email
        sentBinding.okButton.setOnClickListener { showOpenMailPopup(email) }
    }

    private fun showOpenMailPopup(email: String) {
        // Nothing is shown unless the host is a MessageSentActivity, the type the listener is
        // built with.
        val activity = activity as? MessageSentActivity ?: return
        Popup(activity, uiParams).apply {
            setMessage(getTranslatedString(R.string.open_email_button))
            val listener = VerificationDialogClickListener(1, activity, email)
            setPositiveButton(R.string.dlg_ok_button, listener)
            setNegativeButton(R.string.dlg_back_button, listener)
        }.show()
    }

    companion object {
        /** OK opens the mail app where the message to email waits; either button closes the screen. */
        @JvmStatic
        fun onMessageDialogClick(activity: MessageSentActivity, email: String, dialog: DialogInterface, which: Int) {
            // Dismissal comes before finishing the activity; any button other than the positive
            // one only closes.
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) UiUtils.openMailApp(activity)
            activity.finish()
        }
    }
}
