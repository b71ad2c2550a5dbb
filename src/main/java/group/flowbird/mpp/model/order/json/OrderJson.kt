/*
 * Models an order as Gson maps it. class_ takes the "class" key and tells which kind of order it
 * is. FineOrderJson extends this class with its own class value.
 */
package group.flowbird.mpp.model.order.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One order of an order confirmation: the parking ticket it buys.
 */
open class OrderJson(
    @SerializedName("id") val id: String? = null,
    @SerializedName("class") val class_: String? = null,
    @SerializedName("parkingTicketOrder") val parkingTicketOrder: ParkingTicketOrder? = null
) : Serializable {

    /**
     * Every field is an optional string; duration keeps the server's text as it came.
     */
    data class ParkingTicketOrder(
        @SerializedName("country") val country: String? = null,
        @SerializedName("duration") val duration: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("space") val space: String? = null
    ) : Serializable
}
