package group.flowbird.mpp.model.models

/**
 * The payment type picked in the payment method list, posted to the screen that opened it.
 */
data class PaymentTypeSelectionData(
    val paymentMethodType: PaymentMethodType,
    val pspId: String?,
    val paymentMethod: PaymentMethodModel?
)
