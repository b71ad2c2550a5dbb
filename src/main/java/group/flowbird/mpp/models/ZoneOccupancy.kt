/*
 * Gson model of one zone's occupancy, holding total and free counts plus color and size strings,
 * usable as a view model.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.viewModels.AbstractViewModel

data class ZoneOccupancy(

    @SerializedName("zone_number")
    val zoneNumber: String,

    val total: Int,

    val free: Int,

    val color: String,

    val size: String


) : AbstractViewModel() {

}
