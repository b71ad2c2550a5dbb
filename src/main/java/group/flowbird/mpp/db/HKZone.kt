/*
 * Defines the district record that Gson parses from JSON and that is stored in the hk_districts
 * table. It exposes the zone number, centre coordinates and name through the BaseGoogleMapObject
 * properties.
 */
package group.flowbird.mpp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.BaseGoogleMapObject

/**
 * zoneNumber is the primary key, so two zones with the same number cannot both be stored.
 */
@Entity(tableName = "hk_districts")
data class HKZone(
        @PrimaryKey
        @SerializedName("zone_number")
        val zoneNumber: String,
        @ColumnInfo
        @SerializedName("center_latitude")
        val parkZoneCenterLatitude: Double,
        @ColumnInfo
        @SerializedName("center_longitude")
        val parkZoneCenterLongitude: Double,
        @ColumnInfo
        @SerializedName("zone_name")
        val name: String,
        @ColumnInfo
        @SerializedName("chinese_name")
        val chineseName: String
) : BaseGoogleMapObject() {
    /**
     * chineseName is stored but not exposed through any of these map properties.
     */
    override val objectId: String
        get() = zoneNumber

    override val objectLatitude: Double
        get() = parkZoneCenterLatitude

    override val objectLongitude: Double
        get() = parkZoneCenterLongitude

    override val objectTitle: String
        get() = name
}
