package group.flowbird.mpp.model.pojo.vehicle

import com.google.gson.annotations.SerializedName

/**
 * A vehicle to create: it has no id yet.
 */
data class NotIdentifiedVehicle(
    @SerializedName("label") override var label: String?,
    @SerializedName("plate") override var plate: String,
    @SerializedName("countryPlate") override var countryPlate: String?,
    @SerializedName("regionPlate") override var regionPlate: String? = null,
    @SerializedName("category") override var category: String? = null,
    @SerializedName("default") override var default: Boolean = false,
    @SerializedName("externalTicketNotification") override var isExternalTicketNotification: Boolean = false,
    @SerializedName("lprEnabled") override var isLPREnabled: Boolean = false
) : Vehicle
