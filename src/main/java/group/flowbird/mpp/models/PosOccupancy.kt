/*
 * Occupancy report for one parking space keyed by space_id; the occupied flag and status are
 * nullable, so either may be missing.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

import group.flowbird.mpp.model.viewModels.AbstractViewModel

data class PosOccupancy(
    @SerializedName("space_id")
    val spaceId: String,
    @SerializedName("is_occupied")
    val isOccupied: Boolean?,
    @SerializedName("status")
    val status: String?
):AbstractViewModel()
