/*
 * Sets a fixed error with code -1 and an empty context on the view model, so the fragment's
 * callError observer shows its message.
 */
package group.flowbird.mpp.fragments.save_payment_method

import group.flowbird.mpp.R
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError

class ShowErrorAction(private val model: SavePaymentMethodViewModel) : () -> Unit {

    override fun invoke() {
        model.mutableCallError.value = ParkeonApiError(
            context = "",
            code = -1,
            messageId = R.string.field_test_azure
        )
    }
}
