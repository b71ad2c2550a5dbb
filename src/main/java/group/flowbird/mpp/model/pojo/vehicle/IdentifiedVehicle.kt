package group.flowbird.mpp.model.pojo.vehicle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A vehicle stored on the account, with its id. A fleet vehicle belongs to the customer's company
 * and can't be deleted by the customer.
 */
@Parcelize
data class IdentifiedVehicle(
    @SerializedName("id") val id: Int,
    @SerializedName("label") override var label: String?,
    @SerializedName("plate") override var plate: String,
    @SerializedName("countryPlate") override var countryPlate: String?,
    @SerializedName("regionPlate") override var regionPlate: String? = null,
    @SerializedName("category") override var category: String? = null,
    @SerializedName("default") override var default: Boolean = false,
    @SerializedName("externalTicketNotification") override var isExternalTicketNotification: Boolean = false,
    @SerializedName("lprEnabled") override var isLPREnabled: Boolean = false,
    @SerializedName("fleetVehicle") var isFleetVehicle: Boolean? = null
) : Vehicle, Parcelable, Serializable
