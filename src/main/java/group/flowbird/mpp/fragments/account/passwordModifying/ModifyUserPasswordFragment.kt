/*
 * Changes the password the signed-in customer chose, using the parent's screen flow with a layout
 * that also has a current password field. The parent wires the new password field and the save
 * button through the overridden getters, so this layout's views are used. Saving always sends the
 * login, the update action, the current password and the new one, and the parent shows the result.
 */
package group.flowbird.mpp.fragments.account.passwordModifying

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.ModifyUserPasswordBinding
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest

/**
 * Changes the password that the signed-in customer chose, which the current password proves.
 */
class ModifyUserPasswordFragment : ModifyAutoPasswordFragment() {

    private val userPasswordBinding get() = binding as ModifyUserPasswordBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ModifyUserPasswordBinding =
        ModifyUserPasswordBinding.inflate(inflater, container, false)

    override fun getNewPasswordInputField() = userPasswordBinding.newPasswordTextInputField

    override fun getFloatingBottomButton() = userPasswordBinding.floatingBottomButton.root

    /**
     * Sets this layout's texts and its current password listener, then calls super for the new
     * password listener, the save button and the first button state. The parent's toolbar step is
     * skipped here because its as? cast to NewPasswordBinding yields null.
     */
    override fun initViews() {
        (activity as? AbstractActivity)?.setDefaultToolbar(userPasswordBinding.toolbar.root, true)
        userPasswordBinding.headerTextView.root.text = getTranslatedString(R.string.password)
        userPasswordBinding.oldPasswordTextInputField.hint = getTranslatedString(R.string.current_password)
        newPasswordInputField.hint = getTranslatedString(R.string.new_password)
        userPasswordBinding.oldPasswordTextInputField.editText?.doAfterTextChanged { updateConfirmButtonState() }
        super.initViews()
    }

    /**
     * Both fields need non-blank text: a new password "abc" with an empty current password keeps
     * save disabled.
     */
    override fun updateConfirmButtonState() {
        floatingBottomButton.isEnabled = !newPasswordInputField.editText?.text.isNullOrBlank() &&
                !userPasswordBinding.oldPasswordTextInputField.editText?.text.isNullOrBlank()
    }

    override suspend fun sendNewPassword(newPassword: String): HttpResult<*> = BaseRepository.safeApiCall {
        Rest.updatePassword(
            repository.accountRepository.currentCustomer?.login.orEmpty(),
            UPDATE_PASSWORD_ACTION,
            userPasswordBinding.oldPasswordTextInputField.editText?.text.toString(),
            newPassword
        )
    }
}
