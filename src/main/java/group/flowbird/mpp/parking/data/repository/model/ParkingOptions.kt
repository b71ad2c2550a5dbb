/*
 * Turns the remote all-options answer into non-null values: a parsed start time, a resolved time
 * zone, and user types whose flags are plain Booleans. The POS time zone is resolved once and
 * handed to every tariff as its fallback.
 */
package group.flowbird.mpp.parking.data.repository.model

import group.flowbird.mpp.parking.data.dataSource.remote.allOptions.ParkingOptionsRemote
import group.flowbird.mpp.utils.getDateFromString
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * What a POS offers from startTime (UTC): the options of each user type, in the POS's time zone.
 */
data class ParkingOptions(
    val startTime: LocalDateTime,
    val timezone: ZoneId,
    val userTypes: List<UserTypeOptions>
) {
    /**
     * Its flags are never null; a remote flag that is missing or false becomes false.
     */
    data class UserTypeOptions(
        val id: String?,
        val name: String?,
        val isPayByAdvanceActive: Boolean,
        val payByAdvanceMaxTime: String?,
        val isCodesServiceActive: Boolean,
        val isTicketQueuingApplied: Boolean,
        val tariffGeneralInfo: TariffGeneralInfo
    )

    companion object {
        /** A missing start time is now, a missing time zone the device's. */
        fun from(remote: ParkingOptionsRemote): ParkingOptions {
            // ZoneId.of throws on a malformed or unknown id. Only a missing id falls back to the
            // device zone.
            val zone = remote.timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
            // When getDateFromString gives null, the start time is the current wall-clock time in
            // UTC.
            return ParkingOptions(
                startTime = getDateFromString(remote.startTime) ?: LocalDateTime.now(ZoneOffset.UTC),
                timezone = zone,
                userTypes = remote.userTypes.orEmpty().map {
                    // Each tariff gets zone.id as its fallback. A tariff without its own time zone
                    // then uses the POS zone, for example "Europe/Paris", or the device zone when
                    // the POS has none.
                    UserTypeOptions(
                        id = it.id,
                        name = it.name,
                        isPayByAdvanceActive = it.payByAdvanceActive == true,
                        payByAdvanceMaxTime = it.payByAdvanceMaxTime,
                        isCodesServiceActive = it.codesServiceActive == true,
                        isTicketQueuingApplied = it.ticketQueuingApplied == true,
                        tariffGeneralInfo = TariffGeneralInfo.from(it.tariff, zone.id)
                    )
                }
            )
        }
    }
}
