/*
 * One entry in the response's orders list; Gson reads the capitalised keys TopUpOrder and
 * TopUpOrderResponse into these fields.
 */
package group.flowbird.mpp.epurse.topUp.models

import com.google.gson.annotations.SerializedName

data class Orders(
    val channel: String? = null,
    val status: String? = null,
    val id: String? = null,
    @SerializedName("TopUpOrder") val topUpOrder: TopUpOrder,
    @SerializedName("TopUpOrderResponse") val topUpOrderResponse: TopUpOrderResponse
)
