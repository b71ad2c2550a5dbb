package group.flowbird.mpp.model.pojo.webAuth

import com.google.gson.annotations.SerializedName

/**
 * A web session opened for the customer: the address that logs the browser in.
 */
data class WebAuth(@SerializedName("url") val url: String? = null)
