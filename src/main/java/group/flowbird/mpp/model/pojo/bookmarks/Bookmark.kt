package group.flowbird.mpp.model.pojo.bookmarks

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle
import java.io.Serializable

/**
 * A saved parking order the customer can buy again: the zone (parkCode and posNumber), the user
 * type, the vehicle, the payment account, the duration and the reminder delay (ISO 8601
 * durations).
 */
data class Bookmark(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String?,
    @SerializedName("userType") val userType: String?,
    @SerializedName("userTypeLabel") val userTypeLabel: String?,
    @SerializedName("vehicle") val vehicle: OrderVehicle,
    @SerializedName("parkCode") val parkCode: String?,
    @SerializedName("posNumber") val posNumber: String?,
    @SerializedName("posLabel") val posLabel: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("paymentAccountUid") val paymentAccountUid: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("reminderDelay") val reminderDelay: String?,
    @SerializedName("label") val label: String?
) : Serializable
