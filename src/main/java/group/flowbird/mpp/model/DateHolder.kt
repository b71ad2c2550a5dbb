package group.flowbird.mpp.model

import android.content.Context
import group.flowbird.mpp.R
import java.io.Serializable

/**
 * A duration split into its ISO 8601 parts (for example "P1DT2H30M" gives day 1, hour 2,
 * minute 30). The parts are kept as given and are not normalised.
 */
class DateHolder(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var seconds: Int = 0
) : Serializable {

    /**
     * Months count 30 days and years 365, as in the durations the back end sends.
     */
    val durationInSeconds: Long
        get() = ((((year * 365L + month * 30L + day) * 24L + hour) * 60L + minute) * 60L) + seconds

    fun isEmpty(): Boolean = durationInSeconds == 0L

    fun getShortDay(context: Context?): String = "$day ${DurationShortLongWrapper.getDayShort(context)}"

    fun getShortHour(context: Context?): String = "$hour ${DurationShortLongWrapper.getHourShort(context)}"

    fun getHourMinuteShort(context: Context?): String =
        "$hour ${DurationShortLongWrapper.getHourShort(context)} $minute ${DurationShortLongWrapper.getMinuteShort(context)}"

    /**
     * The whole duration in minutes with the medium unit label, for example "90 mins".
     */
    fun getMiddleMinute(context: Context?): String =
        "${durationInSeconds / 60} ${DurationShortLongWrapper.getMinuteMiddle(context)}"

    /**
     * The non-zero parts, largest first, for example "1 d 2 h 30 min". With isDayOfTheWeekEnabled
     * whole weeks are shown as weeks. An empty duration gives "" or, with isComingSoonEnabled,
     * the "soon" label.
     */
    @JvmOverloads
    fun getShortMode(context: Context?, isDayOfTheWeekEnabled: Boolean = false, isComingSoonEnabled: Boolean = false): String {
        if (isEmpty()) {
            return if (isComingSoonEnabled && context != null) context.getString(R.string.duration_coming_soon) else ""
        }
        val parts = ArrayList<String>()
        var days = year * 365 + month * 30 + day
        if (isDayOfTheWeekEnabled && days >= 7) {
            parts.add("${days / 7} ${DurationShortLongWrapper.getWeekShort(context)}")
            days %= 7
        }
        if (days > 0) parts.add("$days ${DurationShortLongWrapper.getDayShort(context)}")
        if (hour > 0) parts.add("$hour ${DurationShortLongWrapper.getHourShort(context)}")
        if (minute > 0) parts.add("$minute ${DurationShortLongWrapper.getMinuteShort(context)}")
        if (parts.isEmpty()) parts.add("$seconds ${DurationShortLongWrapper.getSecondShort(context)}")
        return parts.joinToString(" ")
    }

    /**
     * The ISO 8601 form of the duration, for example "P1DT2H30M0S".
     */
    override fun toString(): String = "P${year}Y${month}M${day}DT${hour}H${minute}M${seconds}S"

    override fun equals(other: Any?): Boolean =
        other is DateHolder && other.year == year && other.month == month && other.day == day &&
                other.hour == hour && other.minute == minute && other.seconds == seconds

    override fun hashCode(): Int = durationInSeconds.hashCode()

    /**
     * Short unit labels of the durations.
     */
    object DurationShortLongWrapper {
        private fun label(context: Context?, resId: Int, fallback: String) = context?.getString(resId) ?: fallback

        fun getWeekShort(context: Context?) = label(context, R.string.duration_week_short, "w")
        fun getDayShort(context: Context?) = label(context, R.string.duration_day_short, "d")
        fun getHourShort(context: Context?) = label(context, R.string.duration_hour_short, "h")
        fun getMinuteShort(context: Context?) = label(context, R.string.duration_minute_short, "min")
        fun getMinuteMiddle(context: Context?) = label(context, R.string.duration_minute_middle, "mins")
        fun getSecondShort(context: Context?) = label(context, R.string.duration_second_short, "s")
    }
}
