package group.flowbird.mpp.model.pojo.webAuth

import com.google.gson.annotations.SerializedName

/**
 * A web session opened for the customer: the address that logs the browser in, and the token
 * that authorizes the web pages' downloads (the PDF reports).
 */
data class WebAuth(
    @SerializedName("url") val url: String? = null,
    @SerializedName("token") val token: String? = null
)
