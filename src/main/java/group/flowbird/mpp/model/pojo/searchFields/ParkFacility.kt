package group.flowbird.mpp.model.pojo.searchFields

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.reimpl.webservices.BusinessObject
import java.io.Serializable

/**
 * A city (park facility) the history can be filtered by.
 */
data class ParkFacility(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
) : BusinessObject, Serializable {
    override fun toString(): String = name ?: ""
}
