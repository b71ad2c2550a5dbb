/*
 * Reuses the new-password screen from ModifyAutoPasswordFragment to collect an email address and
 * request a password reset for it. initViews relabels the password field as an email field,
 * disables the bottom button and creates the mail validator. The text watcher enables the button
 * once the field is not blank. A click hides the keyboard and validates inside a lifecycle
 * coroutine whose progress bar follows the job. When validation passes, sendResetRequest calls the
 * account repository. On success, a snackbar opens MessageSentActivity; on error, the result goes
 * to onUnSuccessResponse. onAttach copies deep link extras from the activity intent into inherited
 * fields.
 */
package group.flowbird.mpp.fragments

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.MessageSentActivity
import group.flowbird.mpp.databinding.NewPasswordBinding
import group.flowbird.mpp.fragments.account.passwordModifying.ModifyAutoPasswordFragment
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.validation.inputLayout.MailInputLayoutValidator
import group.flowbird.mpp.views.IosStyleSnackBar
import group.flowbird.mpp.views.viewFields.PasswordTextInputLayout
import kotlinx.coroutines.launch

class NewEmailVerificationFragment(override val trackScreenNameResId: Int? = null) : ModifyAutoPasswordFragment() {
    /**
     * Stays null until initViews runs. While it is null, the click handler's check fails, so no
     * request is sent.
     */
    private var mailValidator: MailInputLayoutValidator? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        containers: ViewGroup?
    ): NewPasswordBinding {
        return NewPasswordBinding.inflate(inflater, containers, false)
    }

    /**
     * The cast holds only because initViewBinding always inflates NewPasswordBinding.
     */
    private fun newPasswordBinding(): NewPasswordBinding {
        return binding as NewPasswordBinding
    }

    override fun getNewPasswordInputField(): PasswordTextInputLayout {
        return newPasswordBinding().newPasswordTextInputField
    }

    override fun getFloatingBottomButton(): Button {
        return newPasswordBinding().floatingBottomButton.root
    }

    override fun initViews() {
        // If the host activity is not an AbstractActivity, setup stops here. The button then keeps
        // its default state and no validator is created.
        val activity = activity as AbstractActivity? ?: return

        activity.setDefaultToolbar(newPasswordBinding().toolbar.root, true)

        newPasswordBinding().floatingBottomButton.root.apply {
            setText(getTranslatedString(R.string.reset_password))
            // The button starts disabled. It is enabled only through updateConfirmButtonState,
            // which the text watcher calls.
            isEnabled = false
            setOnClickListener {
                hideSoftKeyboard()
                // manageProgressbarVisibility is applied to the launched job, so the progress bar
                // covers both validation and the network call.
                with(ProgressBarJobUtils) {
                    lifecycleScope.launch {
                        // A null validator and a failed validation are treated the same way:
                        // nothing is sent.
                        if (mailValidator?.validate() == true) {
                            sendResetRequest(newPasswordInputField.editText?.text.toString())
                        }
                    }.manageProgressbarVisibility()
                }
            }
        }
        newPasswordBinding().headerTextView.root.visibility = View.GONE

        newPasswordBinding().passwordModificationMessage.setText(getTranslatedString(R.string.emailVerificationMessageInfo))
        newPasswordBinding().newPasswordTextInputField.hint = getTranslatedString(R.string.authentication_email)
        context?.let {
            newPasswordBinding().newPasswordTextInputField.startIconDrawable =
                AppCompatResources.getDrawable(it, R.drawable.tt_user_grey)
        }
        // Called before the validator is created, so the text watcher that clears errors is
        // attached first.
        configureInput(newPasswordBinding().newPasswordTextInputField)

        mailValidator = MailInputLayoutValidator(
            activity,
            newPasswordBinding().newPasswordTextInputField,
            lifecycleScope,
            false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each extra that is missing becomes an empty string, so the inherited token, platform,
        // identifier and code fields are never null after this block.
        if (activity != null && activity?.intent != null) {
            requireActivity().intent.extras?.let { extras ->
                token = extras.getString("SET_DEEP_LINK_TOKEN") ?: ""
                platform = extras.getString("SET_LINK_PLATFORM") ?: ""
                identifier = extras.getString("identifier") ?: ""
                code = extras.getString("code") ?: ""
            }
        }
    }

    /**
     * Tapping the snackbar action finishes the host activity.
     */
    override fun showPasswordChangedPopup() {
        activity?.also { fragmentActivity ->
            IosStyleSnackBar.showSnackBar(
                fragmentActivity,
                uiParams,
                getTranslatedString(R.string.emailSentMessage),
                snackBarAction = { fragmentActivity.finish() }
            )
        }
    }

    override fun updateConfirmButtonState() {
        // Any non-blank text enables the button, for example " a". Checking the email format is
        // left to the validator on click.
        floatingBottomButton.isEnabled = newPasswordInputField.editText?.text.isNullOrBlank().not()
    }

    /**
     * Sends the request for the given identifier and shows the outcome.
     * @param identifier - a identifier that represents a user
     *
     */
    private suspend fun sendResetRequest(identifier: String?) {
        // A null identifier returns without calling the repository or showing any feedback.
        identifier ?: return
        val result = BaseRepository.safeApiCall {
            flowbirdRepository.accountRepository.resetPassword(identifier)
        }
        // Only Success and Error are handled. Any other result type shows nothing.
        if (result is HttpResult.Success<*>) {
            IosStyleSnackBar.showSnackBar(
                activity,
                uiParams,
                getTranslatedString(R.string.emailSentMessage),
                snackBarAction = { openMessageSent() }
            )
        } else if (result is HttpResult.Error) {
            onUnSuccessResponse(result.parkeonApiError)
        }
    }

    private fun configureInput(view: TextInputLayout?) {
        view?.endIconMode = TextInputLayout.END_ICON_NONE
        // The variation and class flags are combined so the keyboard offers email-address input on
        // a plain text field.
        view?.editText?.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or
                InputType.TYPE_CLASS_TEXT

        view?.editText?.let { editText ->
            editText.doAfterTextChanged {
                // Any previous validation error is cleared as soon as the user edits, and then the
                // button state is recomputed.
                view.error = null
                updateConfirmButtonState()
            }
        }
    }


    internal fun openMessageSent(){
        val intent = Intent(context, MessageSentActivity::class.java)
        intent.putExtra("fragment_registration_id_bundle", 109)
        // Passes the email as currently typed in the field, which MessageSentActivity receives
        // alongside the registration id extra.
        intent.putExtra("fragment_reset_password_email", newPasswordInputField.editText?.text?.toString())
        startActivity(intent)
    }
}
