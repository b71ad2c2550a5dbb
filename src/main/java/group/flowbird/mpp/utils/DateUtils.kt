package group.flowbird.mpp.utils

import android.content.Context

import group.flowbird.mpp.model.DateHolder

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date

/**
 * Date helpers for the Java models and initializers, on top of the functions in
 * LocalizedDateFormatUtils.
 */
object DateUtils {

    /**
     * Server dates carry their offset ("2024-03-07T10:00:00Z"); a date without one is read as local
     * time in [timezone], or in the device zone when that is null or unknown. Null or unparseable
     * text gives null.
     */
    @JvmStatic
    fun getDateFromString(rawDate: String?, timezone: String?): Date? {
        val text = rawDate?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        runCatching { return Date.from(OffsetDateTime.parse(text).toInstant()) }
        val zone = timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        val local: LocalDateTime = group.flowbird.mpp.utils.getDateFromString(text) ?: return null
        return Date.from(local.atZone(zone).toInstant())
    }

    @JvmStatic
    fun getDateFromString(rawDate: String?): Date? = getDateFromString(rawDate, null)

    @JvmStatic
    fun getShortNotEmptyDate(context: Context, dateHolder: DateHolder?): String =
        group.flowbird.mpp.utils.getShortNotEmptyDate(context, dateHolder)

    @JvmStatic
    fun iso860DurationStringFromSeconds(seconds: Long): String =
        group.flowbird.mpp.utils.iso860DurationStringFromSeconds(seconds)

    /**
     * The day of a long-term ticket, for example "Thursday, March 7, 2024". Null gives "".
     */
    @JvmStatic
    fun longTermTicketDateFormatDate(context: Context, date: Date?): String =
        date?.toOffsetDateTime()?.getFullDate(context = context).orEmpty()

    /**
     * Date and time of a long-term ticket in the device's 12 or 24-hour style. Null gives "".
     */
    @JvmStatic
    fun longTermTicketDateFormatHistory(context: Context, date: Date?, is24HourFormat: Boolean): String {
        val dateTime = date?.toOffsetDateTime() ?: return ""
        val time = dateTime.format(DateTimeFormatter.ofPattern(if (is24HourFormat) "HH:mm" else "h:mm a"))
        return "${dateTime.formatDate(style = FormatStyle.MEDIUM, context = context)} $time"
    }

    /**
     * The end of a session: only the time when it ends today, else its date and time.
     */
    @JvmStatic
    fun getUntilDateStr(context: Context, date: Date?): String {
        val dateTime = date?.toOffsetDateTime() ?: return ""
        return if (dateTime.isToday()) {
            dateTime.getShortTime(context = context)
        } else {
            dateTime.formatDateTime(style = FormatStyle.SHORT, context = context)
        }
    }

    private fun Date.toOffsetDateTime(): OffsetDateTime = OffsetDateTime.ofInstant(toInstant(), ZoneId.systemDefault())
}
