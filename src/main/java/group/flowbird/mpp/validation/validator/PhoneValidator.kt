/*
 * Validates a phone field in two stages. offlineValidation parses the text, accepts numbers that
 * libphonenumber deems valid or that fit Hong Kong digit patterns, and stores the parsed number.
 * The suspend validate clears the error, strips the text, reruns that check, then sends the number
 * in server format to phoneRequest. In forgotten-password mode, errors go to an alert dialog on
 * the hosting AbstractActivity instead of to the layout.
 */
package group.flowbird.mpp.validation.validator

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.utils.StringUtils
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.mpp.utils.normalizePhoneNumber
import group.flowbird.mpp.utils.parsePhoneNumber
import group.flowbird.mpp.utils.toServerFormatString
import group.flowbird.mpp.validation.inputLayout.TextInputLayoutValidator
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout
import java.net.HttpURLConnection
import kotlin.text.Regex

class PhoneValidator(
    context: Context,
    textInputLayout: TextInputLayout?,
    coroutineScope: LifecycleCoroutineScope,
    afterFocusChangeValidation: Boolean = true,
    private val customEmptyPhoneErrorResId: Int?,
    private val needEmptyValidation: Boolean = true,
    private val isForgottenPassword: Boolean = false
) : TextInputLayoutValidator(context, textInputLayout, coroutineScope, afterFocusChangeValidation) {

    /**
     * Set by offlineValidation as soon as parsing succeeds, even if the validity check then fails.
     * It stays null until then.
     */
    var phoneNumber: Phonenumber.PhoneNumber? = null
        private set

    private fun stripNonDigits() {
        val text = editText?.text.toString()
        editText?.setText(StringUtils.getOnlyNumString(text))

    }

    private fun isHongKongNumber(phoneNumber: String): Boolean {
        val regex = Regex("852595[0-8]{1}\\d{4}")
        val hongKongRegex = setOf(
            Regex("8521\\d{7}"),
            Regex("8524\\d{7}"),
            Regex("8525\\d{7}"),
            Regex("8526\\d{7}"),
            Regex("8527\\d{7}"),
            Regex("8528\\d{7}"),
            Regex("8529\\d{7}")
        )
        // Input is the country code followed by the national number. For example, 852 and 61234567
        // give 85261234567, which matches 8526 followed by seven digits.
        hongKongRegex.forEach {
            if (it.matches(phoneNumber))
                return true
        }
        return false
    }

    // this function is used to validate the phone number offline
    /** Without the server: the number is present and well formed. */
    override fun validate(): Boolean = offlineValidation()

    fun offlineValidation(): Boolean {
        // The layout must be a PhoneTextInputLayout or an MTextInputLayout, otherwise this cast
        // throws.
        val ptil = textInputLayout as? PhoneTextInputLayout ?: textInputLayout as MTextInputLayout
        val originalPhoneNumber = editText?.text.toString()
        val customError = customEmptyPhoneErrorResId ?: R.string.error_missing_phone_number
        // check empty field
        if (needEmptyValidation && originalPhoneNumber.isBlank()) {
            // Forgotten-password screens get an alert. Everywhere else the message sits on the
            // field.
            if (isForgottenPassword) {
                (context as AbstractActivity?)?.displayAlertDialog(customError)
            } else {
                ptil.error = getResourceString(customError)
            }
            return false
        }

        // Validation
        val parsedNumber = if (ptil is PhoneTextInputLayout) {
            parsePhoneNumber(originalPhoneNumber, ptil.regionCode)
        } else {
            parsePhoneNumber(
                normalizePhoneNumber(
                    context,
                    ptil.editText?.text.toString(),
                    true
                )
            )
        } ?: return if (isForgottenPassword) {
            (context as AbstractActivity?)?.displayAlertDialog(R.string.error_phone_format)
            false
        } else {
            ptil.error = getResourceString(R.string.error_phone_format)
            false
        }
        phoneNumber = parsedNumber
        // Numbers libphonenumber rejects still pass if they match a Hong Kong pattern.
        if (!PhoneNumberUtil.getInstance().isValidNumber(parsedNumber) &&
            !isHongKongNumber("${parsedNumber.countryCode}${parsedNumber.nationalNumber}")
        ) {
            if (isForgottenPassword) {
                (context as AbstractActivity?)?.displayAlertDialog(R.string.error_phone_format)
            } else {
                ptil.error = getResourceString(R.string.error_phone_format)
            }
            return false
        }
        return true
    }

    // This function is used to validate the phone number in online & offline mode
    override suspend fun validate(onErrorAction: ((ParkeonApiError) -> Unit)?): Boolean {
        // remove previous error
        textInputLayout?.error = null
        // Runs before offlineValidation, so parsing sees the rewritten text.
        stripNonDigits()
        val inputLayout =
            this.textInputLayout as? PhoneTextInputLayout
                ?: this.textInputLayout as MTextInputLayout

        if (!offlineValidation())
            return false

        // phoneNumber is non-null here, since offlineValidation returns true only after setting
        // it.
        val serverPhoneNumber = phoneNumber.toServerFormatString(context)
        val result = BaseRepository.safeApiCall { phoneRequest(serverPhoneNumber) }
        // With a forgotten password, a 204 is reported as a format error and fails. Every other
        // code, null included, passes.
        if (isForgottenPassword) {
            if (result.code == HttpURLConnection.HTTP_NO_CONTENT) {
                (context as AbstractActivity?)?.displayAlertDialog(R.string.error_phone_format)
                return false
            }
        } else {
            // Otherwise only 204 succeeds. A null code fails silently, and any other code shows
            // the invalid-patron message.
            if (result.code != HttpURLConnection.HTTP_NO_CONTENT) {
                if (result.code != null)
                    inputLayout.error = getResourceString(R.string.error_invalid_patron)
                return false
            }
        }
        return true
    }
}
