package group.flowbird.mpp.rest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import kotlinx.android.parcel.Parcelize

/**
 * An off-street parking (garage or lot) of the map, with what the back end tells of it.
 */
class ParkingObject(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("data") val data: Data?
) : BaseGoogleMapObject() {

    override val objectId: String
        get() = id
    override val objectTitle: String
        get() = name
    override val objectLatitude: Double
        get() = latitude
    override val objectLongitude: Double
        get() = longitude

    /**
     * Its kind ("commercial_lot" for a surface lot), amenities, pictures, free spaces and the
     * additions a booking may ask for.
     */
    @Parcelize
    data class Data(
        @SerializedName("type") val type: String?,
        @SerializedName("serviceOptions") val serviceOptions: List<DataServiceOptions>?,
        @SerializedName("images") val images: List<DataImageType>?,
        @SerializedName("spaceAvailability") val spaceAvailability: DataSpaceAvailability?,
        @SerializedName("additions") val additions: List<DataAddition>?,
        @SerializedName("validationStepIcon") val validationStepIcon: ValidationStepIcon?
    ) : Parcelable
}
