package group.flowbird.mpp.parking.data.dataSource.remote.tariff

import com.google.gson.annotations.SerializedName

/**
 * The tariff of a POS for a user type, as the back end sends it (tariff_steps).
 */
data class TariffRemote(
    @SerializedName("tariffSteps") val tariffSteps: List<TariffStepRemote>?,
    @SerializedName("endTimeExpertModeActive") val endTimeExpertModeActive: Boolean?,
    @SerializedName("endTimeExpertModeMax") val endTimeExpertModeMax: String?,
    @SerializedName("timezone") val timezone: String?
)

/** One selectable duration (ISO 8601) and what it costs. */
data class TariffStepRemote(
    @SerializedName("duration") val duration: String?,
    @SerializedName("amount") val amount: Double?
)
