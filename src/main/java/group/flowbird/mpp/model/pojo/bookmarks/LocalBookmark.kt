package group.flowbird.mpp.model.pojo.bookmarks

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle

/**
 * A bookmark kept in the local database for the customer with this login; the table stores it
 * as JSON.
 */
@Entity(tableName = "bookmarks")
data class LocalBookmark(
    @PrimaryKey @SerializedName("id") val id: String,
    @SerializedName("login") val login: String,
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
)
