/*
 * Gson model of one parking zone: its number, a polygon given as a list of strings, and center
 * coordinates kept as strings rather than numbers.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

data class HKParkingZone (
    @SerializedName("zone_number")
    val zoneNumber       :Long,
    @SerializedName("park_zone_poligon")
    val parkZonePolygon  :ArrayList<String>,
    @SerializedName("park_zone_center_latitude")
    val parkZoneCenterLatitude :String,
    @SerializedName("park_zone_center_longitude")
    val parkZoneCenterLongitude: String
)
