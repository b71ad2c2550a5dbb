package group.flowbird.mpp.ticketActions.hourly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ongoing ticket to extend, as the extension tariff asks for it: where it is, its vehicle and
 * user type, and what was bought (ISO 8601 times and durations, the amount paid).
 */
@Parcelize
data class OrderExtendData(
    val orderId: String,
    val parkFacilityId: String,
    val posNumber: String,
    val plate: String,
    val userType: String,
    val startTime: String,
    val endTime: String,
    val initialDuration: String,
    val initialAmount: String,
    val initialFreeTime: String
) : Parcelable
