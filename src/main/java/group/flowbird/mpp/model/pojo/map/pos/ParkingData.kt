/*
 * Holds a POS's space availability as Gson reads it; null when omitted.
 */
package group.flowbird.mpp.model.pojo.map.pos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParkingData(
    @SerializedName("spaceAvailability") val spaceAvailability: SpaceAvailability? = null
) : Serializable
