package group.flowbird.mpp.model.pojo.map.pos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Free spaces of a POS: status is "limited" or "unavailable" (Constants.SpaceAvailability) when
 * the POS is nearly or fully occupied.
 */
data class SpaceAvailability(
    @SerializedName("status") val status: String?,
    @SerializedName("remaining") val remaining: String?,
    @SerializedName("maximum") val maximum: String?
) : Serializable
