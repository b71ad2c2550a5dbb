package group.flowbird.mpp.model.pojo.map.pos

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.Markerable
import group.flowbird.mpp.model.pojo.map.PosOccupancyStatus
import java.io.Serializable

/**
 * A point of sale (parking zone, meter, space or charging station) as the POS service describes
 * it. Its class comes as the wire name ("class") and is read as a [PosClassType]; its address is
 * given per language.
 */
class Pos(
    @SerializedName("id") val idPos: String = "",
    @SerializedName("pinText") val pinText: String? = null,
    @SerializedName("color") val color: String = "",
    @SerializedName("latitude") override val latitude: Double = 0.0,
    @SerializedName("longitude") override val longitude: Double = 0.0,
    @SerializedName("pinTextActive") val pinTextActive: Boolean = false,
    @SerializedName("name") val name: String = "",
    @SerializedName("doNotOccupyEnabled") val isDoNotOccupyEnabled: Boolean = false,
    @SerializedName("parkingData") val parkingData: ParkingData? = null,
    cls: PosClassType? = null,
    @SerializedName("address") val address: Map<String, String>? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("pricing") val pricing: String? = null,
    @SerializedName("rentId") val rentId: String? = null,
    @SerializedName("number") val numberPos: String? = null,
    @SerializedName("occupation") val occupation: String? = null,
    @SerializedName("reservation") val reservation: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("status") val status: PosOccupancyStatus? = null,
    @SerializedName("occupied") val isOccupied: Boolean = false,
    @SerializedName("payBySpace") val payBySpace: Boolean = false,
    @SerializedName("startStop") val startStop: Boolean = false,
    @SerializedName("city") val city: String? = null,
    @SerializedName("alternateName") val alternateName: String? = null,
    @SerializedName("parkFacilityId") val parkFacilityId: String? = null,
    @SerializedName("parkCode") val parkCode: Int? = null,
    @SerializedName("vehicleType") val vehicleType: String? = null,
    @SerializedName("operationPeriod") val operationPeriod: String? = null,
    @SerializedName("longestParkingPeriod") val longestParkingPeriod: LongestParkingPeriod? = null,
    @SerializedName("paymentUnit") val paymentUnit: String? = null,
    @SerializedName("timeUnit") val timeUnit: String? = null,
    @SerializedName("chargingPoints") val chargingPoints: List<ChargingPoint>? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("cost") val cost: String? = null
) : BaseGoogleMapObject(), Markerable, Serializable {

    @SerializedName("class")
    private val clsName: String? = cls?.cls

    val cls: PosClassType
        get() = PosClassType.getByCls(clsName)

    val id: String
        get() = idPos

    val posNumber: String?
        get() = numberPos

    val title: String
        get() = name

    /**
     * The address in the given language, else in any language it is given in.
     */
    fun getAddress(language: String): String? = address?.get(language) ?: address?.values?.firstOrNull()

    override val objectId: String
        get() = idPos
    override val objectTitle: String
        get() = name
    override val objectLatitude: Double
        get() = latitude
    override val objectLongitude: Double
        get() = longitude

    /**
     * The longest a session may last here, as an ISO 8601 duration.
     */
    data class LongestParkingPeriod(@SerializedName("value") val value: String? = null) : Serializable

    /**
     * The cost shown for a chosen outlet or rate, with its currency when known.
     */
    data class CostData(val cost: String?, val currency: String?) : Serializable

    companion object {
        /**
         * An electric vehicle charging POS: of the EV class, or with charging points.
         */
        @JvmStatic
        fun isEVPos(pos: Pos): Boolean = pos.cls == PosClassType.EV_CHARGING || !pos.chargingPoints.isNullOrEmpty()

        /**
         * A POS that is only for charging: of the EV class, where parking alone can't be bought.
         */
        @JvmStatic
        fun isEVChargeOnlyPos(pos: Pos): Boolean = pos.cls == PosClassType.EV_CHARGING
    }
}
