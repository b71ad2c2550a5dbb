package group.flowbird.mpp.utils

import android.content.Context

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * The date helpers of LocalizedDateFormatUtils in the forms their callers use: on the Date values
 * of the Java models, and as extensions.
 */

fun String?.getDateFromString(): LocalDateTime? = getDateFromString(this)

fun ZoneId?.getCurrentTime(): OffsetDateTime = getCurrentTime(this)

fun utcToOffset(utcDateTime: LocalDateTime, timeZone: ZoneId): OffsetDateTime = utcDateTime.utcToOffset(timeZone)

/** The same wall-clock time read in UTC instead of the device zone. */
fun Date.toUTC(): Date = Date(time - TimeZone.getDefault().getOffset(time))

private fun Date.toDeviceOffsetDateTime(): OffsetDateTime = OffsetDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

fun Date.getCustomDateTypeOne(locale: Locale? = null, context: Context): String =
    toDeviceOffsetDateTime().getCustomDateTypeOne(locale, context)

fun Date.getCustomDateTypeFive(locale: Locale? = null, context: Context): String =
    toDeviceOffsetDateTime().getCustomDateTypeFive(locale, context)

fun Date.getMediumDate(locale: Locale? = null, context: Context): String =
    toDeviceOffsetDateTime().getMediumDate(locale, context)

fun Date.getShortTime(locale: Locale? = null, context: Context): String =
    toDeviceOffsetDateTime().getShortTime(locale, context)

/** The latest of the times given, nulls left out; null when there is none. */
fun List<OffsetDateTime?>.getMostRecentDateTime(): OffsetDateTime? = filterNotNull().maxOrNull()

fun Long.getDateFromTimeStamp(): Date = Date(this)

/**
 * The back end's date form: an ISO 8601 instant in UTC, e.g. 2026-12-17T08:00:00Z.
 */
fun Date.formatToServerPattern(): String = toInstant().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()
