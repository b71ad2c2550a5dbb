package group.flowbird.mpp.model.pojo.map

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.pos.PosClassType
import java.io.Serializable

/**
 * A cluster of POS that the back end groups for a zoom level: number is the label it shows,
 * free and occupancyColor are set for an occupancy group.
 */
data class LatLonGroup(
    @SerializedName("id") val id: String,
    @SerializedName("latitude") override val latitude: Double,
    @SerializedName("longitude") override val longitude: Double,
    @SerializedName("number") val number: String,
    @SerializedName("color") val color: String,
    @SerializedName("posType") val posType: String?,
    @SerializedName("class") val cls: PosClassType = PosClassType.ON_STREET,
    @SerializedName("free") val free: Int? = null,
    @SerializedName("occupancyColor") val occupancyColor: String? = null
) : BaseGoogleMapObject(), Markerable, Serializable {

    val isOccupancyGroup: Boolean
        get() = free != null

    override val objectId: String
        get() = id
    override val objectTitle: String
        get() = number
    override val objectLatitude: Double
        get() = latitude
    override val objectLongitude: Double
        get() = longitude
}
