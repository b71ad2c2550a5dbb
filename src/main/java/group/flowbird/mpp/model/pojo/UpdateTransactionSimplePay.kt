package group.flowbird.mpp.model.pojo

import com.google.gson.annotations.SerializedName

/**
 * Tells the back end which SimplePay payment method pays the order.
 */
data class UpdateTransactionSimplePay(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("pspId") val pspId: String
)
