package group.flowbird.transit.utils

import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.utils.DateUtils
import java.util.Date

/**
 * Date helpers of the transit screens, also used by the map and the active parking list.
 */
object DateUtil {

    /** The current time in epoch milliseconds (UTC by definition). */
    val currentTimeUTCLong: Long
        get() = System.currentTimeMillis()

    /** Server date text ("2024-03-07T10:00:00Z"); null when it can't be read. */
    fun getDateFromString(date: String?): Date? = DateUtils.getDateFromString(date)

    /** Splits a number of seconds into hours, minutes and seconds. */
    fun getDateHolder(seconds: Int): DateHolder =
        DateHolder(hour = seconds / 3600, minute = seconds % 3600 / 60, seconds = seconds % 60)
}
