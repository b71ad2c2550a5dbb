/*
 * Serializable wrapper for the parking zones read from parking_zones_list.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HKParkingZonesList(
    @SerializedName("parking_zones_list")
    val parkingZonesList: ArrayList<HKParkingZone>
):Serializable
