package group.flowbird.mpp.payment.thirdParties.wechatpay

import com.google.gson.annotations.SerializedName

/**
 * The signed payment request the back end prepares for WeChat Pay when it confirms an order,
 * under the names of WeChat's app payment parameters.
 */
data class WeChatPayResult(
    @SerializedName("appid") val appID: String,
    @SerializedName("partnerid") val partnerId: String? = null,
    @SerializedName("prepayid") val prepayId: String? = null,
    @SerializedName("package") val packageValue: String? = null,
    @SerializedName("noncestr") val nonceString: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("sign") val sign: String? = null
)
