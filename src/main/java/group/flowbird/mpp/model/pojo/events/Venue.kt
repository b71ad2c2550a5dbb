package group.flowbird.mpp.model.pojo.events

import com.google.gson.annotations.SerializedName

/**
 * A venue of the park facility where events take place.
 */
data class Venue(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String? = null
)
