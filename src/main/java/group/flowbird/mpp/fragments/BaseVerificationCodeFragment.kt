/*
 * Drives a two-step exchange through the view model: sendCode requests an SMS code and starts the
 * SMS Retriever, then submitCode sends the typed code with a new password. Both answers come back
 * on the single verificationResult LiveData, and the waitingForReset flag decides whether an
 * answer means the code was sent or the password was changed. The flag and the identity of the
 * last answer shown are saved with the instance state. After recreation the replayed LiveData
 * value is therefore not shown twice, and no new code is requested.
 */
package group.flowbird.mpp.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.FragmentVerificationCodeBinding
import group.flowbird.mpp.fragments.registration.AbstractRegistrationFragment
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.views.Popup
import java.util.Locale

/**
 * A code is sent by SMS to the identifier of the arguments; typed back with a new password, it
 * sets that password. The code argument tells what the code is for (101: a password reset).
 */
abstract class BaseVerificationCodeFragment : AbstractRegistrationFragment() {

    private val codeBinding: FragmentVerificationCodeBinding
        get() = binding as FragmentVerificationCodeBinding

    /**
     * Empty when the argument is missing; it is then shown in the messages and sent as it is.
     */
    private val identifier: String
        get() = arguments?.getString(Constants.BundleKey.KEY_IDENTIFIER).orEmpty()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVerificationCodeBinding =
        FragmentVerificationCodeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeBinding.apply {
            messageLabel.text = getTranslatedString(R.string.verification_code_sent_message) + " " + identifier
            codeEditText.hint = getTranslatedString(R.string.verification_code_hint)
            newPasswordEditText.hint = getTranslatedString(R.string.authent_authent_password_field_label)
            confirmButton.setOnClickListener { submitCode() }
            resendButton.setOnClickListener { askToResend() }
        }
        // Restored before the observer is attached, because the observer receives the last value
        // again and needs the restored id to skip it.
        savedInstanceState?.let {
            waitingForReset = it.getBoolean(KEY_WAITING_FOR_RESET)
            shownResultId = it.getInt(KEY_SHOWN_RESULT)
        }
        viewModel.verificationResult.observe(viewLifecycleOwner) { result ->
            val resultId = System.identityHashCode(result)
            if (resultId == shownResultId) return@observe
            shownResultId = resultId
            hideProgressDialog()
            // An error leaves waitingForReset as it was; sendCode and submitCode set it again
            // before their next request.
            if (result is HttpResult.Error) onUnSuccessResponse(result.parkeonApiError)
            else if (waitingForReset) onPasswordReset()
            else showCodeSent()
        }
        // Only on a first creation; after recreation the earlier request's answer is either still
        // awaited or already shown.
        if (savedInstanceState == null) sendCode()
    }

    /** True once the new password is sent, until the answer comes. */
    private var waitingForReset = false

    /** Identity of the last answer shown, so a recreated view does not show it again. */
    private var shownResultId = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_WAITING_FOR_RESET, waitingForReset)
        outState.putInt(KEY_SHOWN_RESULT, shownResultId)
    }

    private fun sendCode() {
        waitingForReset = false
        displayProgressDialog()
        // The SMS Retriever hands the SMS that brings the code to SmsBroadcastReciever.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
        // The channel is passed as "sms", along with the device's language code, e.g. "en".
        viewModel.sendVerificationCode("sms", identifier, Locale.getDefault().language)
    }

    /** SmsBroadcastReciever's SMS (223: the broadcast's extras): its code is typed in for the user. */
    override fun onNotification(id: Int, obj: Any?) {
        val sms = (obj as? Bundle)?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
        // The text is put into a view only while the fragment has one.
        if (id != 223 || view == null || sms == null) return
        // Takes the first run of 4 to 8 digits anywhere in the text, e.g. "code 123456" gives
        // 123456; a run of 9 digits yields its first 8.
        Regex("\\d{4,8}").find(sms)?.let { codeBinding.codeEditText.editText?.setText(it.value) }
    }

    private fun askToResend() {
        val context = context ?: return
        Popup(context, uiParams).apply {
            setMessage(getTranslatedString(R.string.verification_code_resend) + "?")
            // One listener serves both buttons; onDialogClick tells them apart by which.
            val listener = DialogInterface.OnClickListener { dialog, which -> onDialogClick(this@BaseVerificationCodeFragment, dialog, which) }
            setPositiveButton(R.string.dlg_ok_button, listener)
            setNegativeButton(R.string.dlg_back_button, listener)
        }.show()
    }

    private fun showCodeSent() {
        val context = context ?: return
        Popup(context, uiParams).apply {
            setMessage(getTranslatedString(R.string.verification_code_sent_message) + " " + identifier)
            setPositiveButton(R.string.dlg_ok_button) { dialog, which -> onVerificationDialogClick(this@BaseVerificationCodeFragment, dialog, which) }
        }.show()
    }

    private fun submitCode() {
        hideSoftKeyboard()
        // The code is trimmed, but the password is taken as typed, spaces included.
        val code = codeBinding.codeEditText.editText?.text?.toString()?.trim().orEmpty()
        val password = codeBinding.newPasswordEditText.editText?.text?.toString().orEmpty()
        // Checks stop at the first problem: an empty code is flagged before the password is looked
        // at.
        when {
            code.isEmpty() -> codeBinding.codeEditText.error = getTranslatedString(R.string.verification_code_hint)
            password.isBlank() -> codeBinding.newPasswordEditText.error =
                getTranslatedString(R.string.authent_create_account_step_one_empty_password_message_text)
            else -> {
                // Set before the request, so the answer is read as the reset result rather than as
                // a sent code.
                waitingForReset = true
                displayProgressDialog()
                viewModel.resetPasswordWithCode(identifier, code, password)
            }
        }
    }

    /** The password is set: a dialog says so, and its button goes back to the login. */
    private fun onPasswordReset() {
        waitingForReset = false
        val activity = activity ?: return
        Popup(activity, uiParams).apply {
            setMessage(getTranslatedString(R.string.verification_code_password_changed))
            // Not cancellable, so the only way out is its button.
            setCancelable(false)
            setPositiveButton(R.string.dlg_ok_button, VerificationDialogClickListener(0, this@BaseVerificationCodeFragment, activity))
        }.show()
    }

    companion object {
        private const val KEY_WAITING_FOR_RESET = "waitingForReset"
        private const val KEY_SHOWN_RESULT = "shownResult"

        /** "Send a new code?": OK sends it. */
        @JvmStatic
        fun onDialogClick(fragment: BaseVerificationCodeFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Cancel only dismisses; OK requests a fresh code, which also sets waitingForReset
            // back to false.
            if (which == DialogInterface.BUTTON_POSITIVE) fragment.sendCode()
        }

        /** "A code was sent": the code is typed next. */
        @JvmStatic
        fun onVerificationDialogClick(fragment: BaseVerificationCodeFragment, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.codeBinding.codeEditText.editText?.requestFocus()
        }

        /** Back to the login with the identifier to sign in with. */
        @JvmStatic
        fun onActivityDialogClick(fragment: BaseVerificationCodeFragment, activity: FragmentActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // RESULT_OK, with the identifier under KEY_EMAIL, hands the identifier back to the
            // activity that started this one.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(Constants.BundleKey.KEY_EMAIL, fragment.identifier))
            activity.finish()
        }
    }
}
