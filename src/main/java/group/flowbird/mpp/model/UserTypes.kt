package group.flowbird.mpp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user types offered to the customer in a zone, and the time a session may start.
 */
data class UserTypes(
    @SerializedName("statusList") val statusList: List<UserType> = emptyList(),
    @SerializedName("startTime") val startTime: String? = null
) : Serializable
