package group.flowbird.mpp.rest

import com.google.gson.annotations.SerializedName

/**
 * The alerts of an order: SMS and push settings, each left out when null.
 */
data class AlertRequest(
    @SerializedName("sms")
    val smsAlert: SmsAlert? = null,
    @SerializedName("push")
    var pushAlert: PushAlert? = null
)
