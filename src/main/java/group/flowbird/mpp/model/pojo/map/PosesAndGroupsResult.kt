package group.flowbird.mpp.model.pojo.map

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.pojo.map.pos.Pos

/**
 * The POS and POS groups of a map area.
 */
data class PosesAndGroupsResult(
    @SerializedName("poses") val poses: List<Pos>? = null,
    @SerializedName("groups") val groups: List<LatLonGroup>? = null
)
