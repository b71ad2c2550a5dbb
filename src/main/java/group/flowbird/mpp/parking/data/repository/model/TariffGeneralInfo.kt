package group.flowbird.mpp.parking.data.repository.model

import group.flowbird.mpp.parking.data.dataSource.remote.tariff.TariffRemote
import group.flowbird.mpp.parking.data.dataSource.remote.tariff.TariffStepRemote

/**
 * The tariff of a user type: its duration steps and the latest end time that can be picked
 * (UTC text, in timeZone).
 */
data class TariffGeneralInfo(
    val tariffSteps: List<TariffStepRemote>,
    val isEndTimeExpertModeActive: Boolean,
    val endTimeExpertModeMax: String?,
    val timeZone: String
) {
    companion object {
        fun from(remote: TariffRemote?, defaultTimeZone: String) = TariffGeneralInfo(
            tariffSteps = remote?.tariffSteps.orEmpty(),
            isEndTimeExpertModeActive = remote?.endTimeExpertModeActive == true,
            endTimeExpertModeMax = remote?.endTimeExpertModeMax,
            timeZone = remote?.timezone ?: defaultTimeZone
        )
    }
}
