/*
 * Wraps the zone list read from parking_zones_list, which stays null when the key is absent.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

import group.flowbird.mpp.db.HKZone

data class HKParkingZonesChangesModel (
    @SerializedName("parking_zones_list")
    val zoneList : ArrayList<HKZone>? = null
)
