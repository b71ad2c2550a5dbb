package group.flowbird.mpp.model.pojo.map

import androidx.annotation.ColorRes
import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.R

/**
 * Occupancy state of a parking space, with the colour its marker takes.
 */
enum class PosOccupancyStatus(val id: String, @ColorRes val posColor: Int) {
    @SerializedName("free")
    Free("free", R.color.green),
    @SerializedName("occupied")
    Occupied("occupied", R.color.status_occupied),
    @SerializedName("disabled")
    Disabled("disabled", R.color.blue),
    @SerializedName("closed")
    Closed("closed", R.color.gray);

    companion object {
        /**
         * Matches the id ignoring case; null when unknown.
         */
        @JvmStatic
        fun getById(id: String?): PosOccupancyStatus? = values().firstOrNull { it.id.equals(id, true) }
    }
}
