package group.flowbird.mpp.rest

import com.google.gson.annotations.SerializedName

/**
 * The body that confirms (pays) an order: the payment account or card, the pages the payment
 * provider returns to, the 3-D Secure browser data, the order's alerts and reminder delay, and
 * force to buy even though the vehicle already has a ticket. Null fields are left out.
 */
data class OrderConfirmRequest(
    @SerializedName("paymentAccountUid") val paymentAccountUid: String? = null,
    @SerializedName("maskedPANNumber") val maskedPANNumber: String? = null,
    @SerializedName("paymentCardType") val paymentCardType: String? = null,
    @SerializedName("paymentToken") val paymentToken: String? = null,
    @SerializedName("psp") val psp: String? = null,
    @SerializedName("acceptUrl") val acceptUrl: String? = null,
    @SerializedName("declineUrl") val declineUrl: String? = null,
    @SerializedName("exceptionUrl") val exceptionUrl: String? = null,
    @SerializedName("browserAcceptHeader") val browserAcceptHeader: String? = null,
    @SerializedName("browserColorDepth") val browserColorDepth: Int? = null,
    @SerializedName("browserJavaEnabled") val browserJavaEnabled: Boolean? = null,
    @SerializedName("browserJavascriptEnabled") val browserJavascriptEnabled: Boolean? = null,
    @SerializedName("browserLanguage") val browserLanguage: String? = null,
    @SerializedName("browserScreenHeight") val browserScreenHeight: Int? = null,
    @SerializedName("browserScreenWidth") val browserScreenWidth: Int? = null,
    @SerializedName("browserTimeZoneOffset") val browserTimeZoneOffset: Int? = null,
    @SerializedName("browserUserAgent") val browserUserAgent: String? = null,
    @SerializedName("browserAuthenticationWindow") val browserAuthenticationWindow: String? = null,
    @SerializedName("alerts") val alerts: AlertRequest? = null,
    @SerializedName("reminderDelay") val reminderDelay: String? = null,
    @SerializedName("force") val force: Boolean? = null
)
