/*
 * Mirrors the raw all-options answer of a POS field by field, every value nullable.
 * ParkingOptions.from turns it into the app model and fills in the missing values.
 */
package group.flowbird.mpp.parking.data.dataSource.remote.allOptions

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.parking.data.dataSource.remote.tariff.TariffRemote

/**
 * Everything a POS offers the user for one start time (all_options): one entry per user type.
 */
data class ParkingOptionsRemote(
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("userTypes") val userTypes: List<UserTypeOptionsRemote>?
)

/**
 * Describes what one user type is offered. ParkingOptions.from counts a Boolean? flag as true only
 * when it holds true, so a missing flag reads as off. ticketQueuingApplied alone defaults to null
 * when the object is built in code.
 */
data class UserTypeOptionsRemote(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("payByAdvanceActive") val payByAdvanceActive: Boolean?,
    @SerializedName("payByAdvanceMaxTime") val payByAdvanceMaxTime: String?,
    @SerializedName("codesServiceActive") val codesServiceActive: Boolean?,
    @SerializedName("ticketQueuingApplied") val ticketQueuingApplied: Boolean? = null,
    @SerializedName("tariff") val tariff: TariffRemote?
)
