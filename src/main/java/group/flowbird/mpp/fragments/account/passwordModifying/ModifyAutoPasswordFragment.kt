package group.flowbird.mpp.fragments.account.passwordModifying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.NewPasswordBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.views.IosStyleSnackBar
import group.flowbird.mpp.views.viewFields.PasswordTextInputLayout
import kotlinx.coroutines.launch

/**
 * Sets a new password without the current one: with the token or the identifier and code of a
 * reset link when they are given, else for the signed-in customer whose password was generated.
 */
open class ModifyAutoPasswordFragment : ScreenTrackAbstractFragment() {

    companion object {
        const val UPDATE_PASSWORD_ACTION = "updatePassword"
    }

    var token = ""
    var platform = ""
    var identifier = ""
    var code = ""

    // Other JVM names than the open getters below, which subclasses override.
    @get:JvmName("newPasswordInputFieldView")
    protected val newPasswordInputField get() = getNewPasswordInputField()
    @get:JvmName("floatingBottomButtonView")
    protected val floatingBottomButton get() = getFloatingBottomButton()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        NewPasswordBinding.inflate(inflater, container, false)

    open fun getNewPasswordInputField(): PasswordTextInputLayout = (binding as NewPasswordBinding).newPasswordTextInputField

    open fun getFloatingBottomButton(): Button = (binding as NewPasswordBinding).floatingBottomButton.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    open fun initViews() {
        (binding as? NewPasswordBinding)?.let {
            (activity as? AbstractActivity)?.setDefaultToolbar(it.toolbar.root, true)
            it.headerTextView.root.text = getTranslatedString(R.string.password)
        }
        // The bar names this screen, not the one it was opened from.
        activity?.title = getTranslatedString(R.string.password)
        newPasswordInputField.editText?.doAfterTextChanged {
            newPasswordInputField.error = null
            updateConfirmButtonState()
        }
        floatingBottomButton.text = getTranslatedString(R.string.general_save)
        floatingBottomButton.setOnClickListener {
            hideSoftKeyboard()
            val newPassword = newPasswordInputField.editText?.text.toString()
            ProgressBarJobUtils.manageProgressbarVisibility(lifecycleScope.launch { savePassword(newPassword) })
        }
        updateConfirmButtonState()
    }

    open fun updateConfirmButtonState() {
        floatingBottomButton.isEnabled = !newPasswordInputField.editText?.text.isNullOrBlank()
    }

    /** Sends the new password; the current one is sent only by screens that ask for it. */
    protected open suspend fun sendNewPassword(newPassword: String): HttpResult<*> = BaseRepository.safeApiCall {
        when {
            token.isNotEmpty() -> Rest.resetNewPassword(token, newPassword)
            identifier.isNotEmpty() && code.isNotEmpty() -> Rest.resetNewPasswordWithCode(identifier, code, newPassword)
            else -> Rest.updatePassword(repository.accountRepository.currentCustomer?.login.orEmpty(), UPDATE_PASSWORD_ACTION, null, newPassword)
        }
    }

    private suspend fun savePassword(newPassword: String) {
        when (val result = sendNewPassword(newPassword)) {
            is HttpResult.Success -> showPasswordChangedPopup()
            is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
        }
    }

    /** Tells that the password was changed; its action leaves the screen. */
    open fun showPasswordChangedPopup() {
        IosStyleSnackBar.showSnackBar(
            activity,
            uiParams,
            getTranslatedString(R.string.new_password_verification_success),
            snackBarAction = { activity?.onBackPressed() }
        )
    }
}
