package group.flowbird.mpp.validation.inputLayout

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.LifecycleCoroutineScope
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import group.flowbird.mpp.validation.InputValidator
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Checks a text input layout. With afterFocusChangeValidation the field is checked when it loses
 * the focus (through the suspending check when a coroutine scope is given).
 */
abstract class TextInputLayoutValidator(
    context: Context?,
    @JvmField protected val textInputLayout: TextInputLayout?,
    private val coroutineScope: LifecycleCoroutineScope?,
    afterFocusChangeValidation: Boolean
) : InputValidator {

    constructor(context: Context?, textInputLayout: TextInputLayout?, afterFocusChangeValidation: Boolean) :
        this(context, textInputLayout, null, afterFocusChangeValidation)

    /** The given context, else the field's. */
    protected val context: Context = checkNotNull(context ?: textInputLayout?.context) { "A validator needs a context or a field" }

    init {
        if (afterFocusChangeValidation) {
            textInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (coroutineScope != null) coroutineScope.launch { validate(null) } else validate()
                }
            }
        }
    }

    override val input: TextInputLayout?
        get() = textInputLayout

    val editText
        get() = textInputLayout?.editText

    fun getTextInputLayout(): TextInputLayout? = textInputLayout

    protected fun getResourceString(resId: Int): String =
        DynamicViewUtils.getTranslatedText(context, resId) ?: context.getString(resId)

    override fun validate(): Boolean {
        textInputLayout?.error = null
        return true
    }

    /** Asks the server whether an account uses this phone number (204: none does). */
    protected suspend fun phoneRequest(phoneNumber: String): Response<Void> = Rest.checkAvailableCustomerSuspend(phoneNumber)

    /** The check that may call the server; onErrorAction gets its error. */
    open suspend fun validate(onErrorAction: ((ParkeonApiError) -> Unit)?): Boolean = validate()
}
