package group.flowbird.mpp.model.pojo.map

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import java.io.Serializable

/**
 * A park facility (a city of the service) with the point and radius the map centres on. A
 * picker header is a facility whose name is one letter.
 */
data class ParkFacility(
    @SerializedName("id") val id: String,
    @SerializedName("parkCode") val parkCode: Int?,
    @SerializedName("country") val country: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("radius") val radius: Double,
    @SerializedName("currency") val currency: String?,
    @SerializedName("link") val link: String?
) : BaseGoogleMapObject(), Serializable {

    override val objectId: String
        get() = id
    override val objectTitle: String
        get() = name ?: ""
    override val objectLatitude: Double
        get() = latitude
    override val objectLongitude: Double
        get() = longitude
}
