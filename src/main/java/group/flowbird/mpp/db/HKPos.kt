/*
 * Room entity and Gson model for one HK point of sale, stored in the hk_poses table and drawable
 * on a map through BaseGoogleMapObject. SerializedName maps each JSON key to a field, and id is
 * the primary key. The secondary constructor lists only the stored columns, so Room can build rows
 * without details, which stays null until something sets it.
 */
package group.flowbird.mpp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import group.flowbird.mpp.model.models.BaseGoogleMapObject
import group.flowbird.mpp.model.pojo.map.pos.Pos

import java.io.Serializable

/**
 * Because the class is Serializable, Java serialization also writes details, so any Pos stored
 * there has to be serializable too.
 */
@Entity(tableName = HKDB.POS_ENTITIES)
data class HKPos(

    @SerializedName("pos_id")
    @PrimaryKey
    val id: String,

    @SerializedName("park_facility_id")
    @ColumnInfo
    val parkFacilityId: Long,


    @SerializedName("pos_latitude")
    @ColumnInfo
    val latitude: Double,

    @SerializedName("pos_longitude")
    @ColumnInfo
    val longitude: Double,

    @SerializedName("space_id")
    @ColumnInfo
    val cwoSpaceId: String,

    @SerializedName("zone_number")
    @ColumnInfo
    val parkingZoneId: String,

    @SerializedName("vehicle_type")
    @ColumnInfo
    val vehicleType: String,

    @SerializedName("status")
    @ColumnInfo
    val status: String,

    @Expose @Ignore var details: Pos? = null

) : BaseGoogleMapObject(), Serializable  {

    // Constructor without the ignored details
    constructor(
        id: String,
        parkFacilityId: Long,
        latitude: Double,
        longitude: Double,
        cwoSpaceId: String,
        parkingZoneId: String,
        vehicleType: String,
        status: String
    ) : this(id, parkFacilityId, latitude, longitude, cwoSpaceId, parkingZoneId, vehicleType, status, null)

    /**
     * Fulfils the map contract: coordinates and id come straight from the stored columns, and no
     * title is supplied.
     */
    override val objectTitle: String
        get() = ""
    override val objectLatitude: Double
        get() = latitude
    override val objectLongitude: Double
        get() = longitude
    override val objectId: String
        get() = id
}
