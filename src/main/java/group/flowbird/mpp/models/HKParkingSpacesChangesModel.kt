/*
 * Gson model of a parking-space change set: positions to update and ids of positions to delete,
 * either list null when absent.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

import group.flowbird.mpp.db.HKPos

data class HKParkingSpacesChangesModel (
    @SerializedName("pos_list_for_update")
    val posList: ArrayList<HKPos>? = null,
    @SerializedName("pos_list_for_delete")
    val posListForDelete: ArrayList<String>? = null
)
