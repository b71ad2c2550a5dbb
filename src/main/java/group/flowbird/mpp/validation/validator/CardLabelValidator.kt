/*
 * Runs the Luhn check on a card label field's text and rejects a label that passes it, setting a
 * translated error on the layout and returning false. Other text returns true.
 */
package group.flowbird.mpp.validation.validator

import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.DynamicViewUtils
import group.flowbird.mpp.utils.Luhn
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

class CardLabelValidator(
    val input: TextInputLayout,
    coroutineScope: LifecycleCoroutineScope
) : OnTextChangeValidator(input, coroutineScope) {

    override suspend fun validate(onErrorAction: ((ParkeonApiError) -> Unit)?): Boolean {
        return with(input) {
            // a label that passes the Luhn check looks like a card number and is rejected
            return if (editText?.text?.toString()?.let { Luhn(it).isValid } == true) {
                error = DynamicViewUtils.getTranslatedText(
                    context,
                    R.string.webview_payment_card_label_invalid__mpp_card_label
                )
                false
            } else {
                // A missing edit text makes the safe-call chain yield null, so the label is
                // accepted.
                true
            }
        }
    }
}
