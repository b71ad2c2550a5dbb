/*
 * Turns java.time values into locale-aware display strings, parses server and legacy date strings
 * back into LocalDateTime, and does small date arithmetic such as day boundaries, epoch
 * differences and GMT offset strings. Most formatting extensions take an optional Locale plus a
 * Context; when the locale is null they fall back to getLocaleFromContext, which reads a locale
 * tag resource and prefers the translated one from an AbstractActivity. The adjusted-skeleton
 * formatters first rewrite the hour part of a skeleton to match the device's 12/24-hour setting,
 * then hand it to formatWithProvidedSkeleton, which asks Android's DateFormat for the best pattern
 * in that locale. Parsing goes through getDateFromString, which tries a fixed chain of patterns
 * and returns null when none fits.
 */
package group.flowbird.mpp.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.DateHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.TimeZone

const val CUSTOM_DATE_TYPE_ONE = ""
const val CUSTOM_DATE_TYPE_TWO = ""
const val CUSTOM_DATE_RATE_PLAN = "MMM d, yyyy"
const val CUSTOM_DATE_TYPE_THREE = "MM/yyyy"
const val CUSTOM_DATE_TYPE_FOUR = "EEE, MMM dd, yyyy"
const val CUSTOM_DATE_TYPE_FIVE = "MMM dd HH:mm"
const val CUSTOM_DATE_TYPE_SIX = "dd.MM.yyyy"

const val SERVER_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
const val BIRTH_DATE_FORMAT_PATTERN = "yyyy-MM-dd"

const val EXPIRE_DATE_HARD_CODE_PATTERN = "MM/yyyy"

const val TIME_PATTERN = ""

const val TWELVE_H_FORMAT = ""

const val TWELVE_H_FORMAT_WITH_MARKER = ""

const val TWENTY_FOUR_H_FORMAT = ""

/**
 * One hour is 3,600,000 ms and one day 86,400,000 ms, which still fits in an Int.
 */
const val ONE_HOUR_IN_MILLIS = 1000 * 60 * 60
const val ONE_DAY_IN_MILLIS = 24 * ONE_HOUR_IN_MILLIS

/**
 * 24 * 60 * 60 = 86,400 seconds.
 */
const val ONE_DAY_IN_SECONDS = 24 * 60 * 60
const val TWENTY_FOUR_H_FORMAT_WITH_DATE = "MMM dd E HH:mm"

/**
 * The tag is split on either '-' or '_', so "pt_BR" becomes Locale("pt", "BR") and "fr" becomes
 * Locale("fr", ""); a blank tag has an empty first part and falls back to Locale.getDefault().
 */
private fun getLocaleFromContext(context: Context): Locale {
    val localeTag = context.takeIf { it is AbstractActivity }?.let { (it as AbstractActivity).getTranslatedString(
		R.string.str_locale_tag) } ?: context.getString(R.string.str_locale_tag)
    val localeSplit = localeTag.split("-", "_")
    return localeSplit.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { Locale(it, localeSplit.getOrNull(1).orEmpty()) }
		?: Locale.getDefault()
}

/**
 * Reads the wall time as UTC and moves it to the same instant in timeZone, so 12:00 with a zone at
 * +02:00 becomes 14:00+02:00 in that zone.
 */
fun LocalDateTime.utcToZoned(timeZone: ZoneId): ZonedDateTime = atZone(ZoneOffset.UTC).withZoneSameInstant(timeZone)

/**
 * Interprets the time point in UTC TimeZone and converts it to the specified timezone.
 */
fun LocalDateTime.utcToOffset(timeZone: ZoneId): OffsetDateTime {
    // add the difference between this zone's rules and Z
    val offsetSeconds = timeZone.rules.getOffset(this).totalSeconds.toLong()
    // The offset is added to the wall time before the zone is attached, so 12:00 with a +02:00
    // zone yields 14:00+02:00, the same instant as 12:00Z.
    return plusSeconds(offsetSeconds).atZone(timeZone).toOffsetDateTime()
}


const val EXP_DATE_PARSE_FORMAT = "yyyy-MM"

/**
 * This and the next three wrappers only fix the FormatStyle passed to formatDate; a null locale is
 * resolved from the context.
 */
fun OffsetDateTime.getFullDate(locale: Locale? = null,
                               context: Context): String =
    formatDate(locale, FormatStyle.FULL, context)

fun OffsetDateTime.getLongDate(locale: Locale? = null,
                               context: Context): String =
    formatDate(locale, FormatStyle.LONG, context)

fun OffsetDateTime.getMediumDate(locale: Locale? = null,
                                 context: Context): String =
    formatDate(locale, FormatStyle.MEDIUM, context)

fun OffsetDateTime.getShortDate(locale: Locale? = null,
                                context: Context): String =
    formatDate(locale, FormatStyle.SHORT, context)

/**
 * Falls back to the hour/minute label string when there is no holder or its short mode comes back
 * empty.
 */
fun getShortNotEmptyDate(context: Context, dateHolder: DateHolder?): String {
    return (dateHolder?.getShortMode(context)?.takeIf { it.isNotEmpty() }
		?: getHourMinuteShortFormat(context))
}

/**
 * Has no locale parameter, so the locale always comes from the context.
 */
fun OffsetDateTime.getCustomDateForRatePlan(context: Context): String =
    formatWithAdjustedSkeleton(CUSTOM_DATE_RATE_PLAN, context = context)

/**
 * Type one and type five go through formatWithProvidedSkeleton, so unlike the other custom types
 * their skeletons are not adapted to the device's 12/24-hour setting.
 */
fun OffsetDateTime.getCustomDateTypeOne(locale: Locale? = null,
                                        context: Context): String =
    formatWithProvidedSkeleton(CUSTOM_DATE_TYPE_ONE, locale, context)

fun OffsetDateTime.getCustomDateTypeTwo(locale: Locale? = null,
                                        context: Context): String =
    formatWithAdjustedSkeleton(CUSTOM_DATE_TYPE_TWO, locale, context)

fun OffsetDateTime.getCustomDateTypeFour(locale: Locale? = null,
                                         context: Context): String =
    formatWithAdjustedSkeleton(CUSTOM_DATE_TYPE_FOUR, locale, context)

fun OffsetDateTime.getCustomDateTypeFive(locale: Locale? = null,
                                         context: Context): String =
    formatWithProvidedSkeleton(CUSTOM_DATE_TYPE_FIVE, locale, context)

fun OffsetDateTime.getCustomDateTypeSix(locale: Locale? = null,
                                        context: Context): String =
    formatWithAdjustedSkeleton(CUSTOM_DATE_TYPE_SIX, locale, context)

fun OffsetDateTime.getCustomDateTypeThree(locale: Locale? = null,
                                          context: Context): String =
    formatWithAdjustedSkeleton(CUSTOM_DATE_TYPE_THREE, locale, context)

/**
 * These four time wrappers only fix the FormatStyle passed to formatTime.
 */
fun OffsetDateTime.getFullTime(locale: Locale? = null,
                               context: Context): String =
    formatTime(locale, FormatStyle.FULL, context)

fun OffsetDateTime.getLongTime(locale: Locale? = null,
                               context: Context): String =
    formatTime(locale, FormatStyle.LONG, context)

fun OffsetDateTime.getMediumTime(locale: Locale? = null,
                                 context: Context): String =
    formatTime(locale, FormatStyle.MEDIUM, context)

fun OffsetDateTime.getShortTime(locale: Locale? = null,
                                context: Context): String =
    formatTime(locale, FormatStyle.SHORT, context)

fun LocalDateTime.formatToServerPattern(): String {
    // The trailing Z is a quoted literal and the wall-clock fields are written unchanged, so the
    // value must already be UTC, as produced by getCurrentUTC or toUTC.
    return format(DateTimeFormatter.ofPattern(SERVER_DATE_FORMAT_PATTERN).withZone(ZoneId.of("UTC")))
}

fun LocalDateTime.formatToBirthDayPattern(): String {
    return format(DateTimeFormatter.ofPattern(BIRTH_DATE_FORMAT_PATTERN).withLocale(Locale.getDefault()))
}

/**
 * Writes the value's own wall-clock fields in its own offset; the offset itself is not printed.
 */
fun OffsetDateTime.toParkingPressureServerFormat(): String =
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .let(this::format)

fun getCurrentUTC(): LocalDateTime {
    // Takes the current instant in the device zone and returns it as UTC wall time.
    return OffsetDateTime.now(ZoneId.systemDefault()).toUTC()
}

fun getDateFromTimeStamp(timestamp: Long): LocalDateTime {
    // Epoch millis become device-zone wall time, so timestamp 0 on a device at UTC+01:00 gives
    // 01:00 of the epoch day.
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), TimeZone.getDefault().toZoneId())
}

fun getLocalDateTimeFromString(rawDate: String): LocalDateTime? {
    val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern(SERVER_DATE_FORMAT_PATTERN)
    return try {
        // Any parse failure is swallowed and reported as null, which lets getDateFromString move
        // on to its next pattern.
        LocalDateTime.parse(rawDate, dtf)
    } catch (
        ex: Exception
    ) {
        return null
    }
}

fun getDateFromString(rawDate: String?): LocalDateTime? {
    // tries the known patterns in turn, returning the first successful parse
    return rawDate?.run {
        // The first non-null result wins, so order matters: strict java.time parses come first,
        // because SimpleDateFormat may accept just a leading part of the text, and a full server
        // string would otherwise match the date-only pattern and lose its time.
        getLocalDateTimeFromString(this)
            ?: parseLocalDateTimeWithPattern(this, SERVER_DATE_FORMAT_PATTERN)
            ?: parseLocalDateTimeWithPattern(this, TIME_PATTERN)
            ?: parseLocalDateTimeWithPattern(this, TWENTY_FOUR_H_FORMAT)
            ?: parseLocalDateTimeWithPattern(this, "yyyy-MM-dd'T'HH:mm:ss")
            ?: parseLegacyLocalDateTime(this, TWELVE_H_FORMAT)
            ?: parseLegacyLocalDateTime(this, BIRTH_DATE_FORMAT_PATTERN)
            ?: parseLegacyLocalDateTime(this, EXP_DATE_PARSE_FORMAT)
            ?: parseLegacyLocalDateTime(this, EXPIRE_DATE_HARD_CODE_PATTERN)
            ?: parseLegacyLocalDateTime(this, TWELVE_H_FORMAT_WITH_MARKER)
            ?: parseLegacyLocalDateTime(this, "yyyy-MM-dd")
    }
}

private fun parseLocalDateTimeWithPattern(rawDate: String, pattern: String): LocalDateTime? =
    try {
        // LocalDateTime.parse needs both a date and a time from the pattern, so date-only patterns
        // fail here and are left to parseLegacyLocalDateTime.
        LocalDateTime.parse(rawDate, DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
    } catch (ex: Exception) {
        null
    }

private fun parseLegacyLocalDateTime(rawDate: String?, pattern: String): LocalDateTime? = try {
    // SimpleDateFormat reads the text in the default time zone and the result is converted back
    // with the system zone, so the wall time is kept; fields the pattern lacks default to the
    // start of the period. For example, a year-month pattern gives the first day of that month at
    // 00:00. A null rawDate throws inside the try and yields null.
    SimpleDateFormat(pattern, Locale.getDefault())?.parse(rawDate)
        ?.let { date -> LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()) }
} catch (ex: Exception) {
    null
}

fun getCurrentTime(id: ZoneId?): OffsetDateTime {
    // A null zone means the device default.
    return OffsetDateTime.now(id ?: ZoneId.systemDefault())
}

fun OffsetDateTime.formatWithProvidedSkeleton(skeleton: String,
                                              locale: Locale? = null,
                                              context: Context): String {
    val resolvedLocale = locale ?: getLocaleFromContext(context)
    // getBestDateTimePattern chooses field order and separators for the locale, and the formatter
    // uses the same locale, so month and weekday names match that ordering.
    return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(resolvedLocale, skeleton), resolvedLocale)
        .let(this::format)
}

/**
 * Adapts the hour part of the skeleton to the device's 12/24-hour setting before formatting.
 */
fun OffsetDateTime.formatWithAdjustedSkeleton(skeleton: String,
                                              locale: Locale? = null,
                                              context: Context): String {
    // On a 24-hour device a 12-hour token is replaced first, then a 12-hour-with-marker token; on
    // a 12-hour device a 24-hour token becomes the marker form. If no token is found, the skeleton
    // is passed on unchanged.
    val adjustedSkeleton = if (DateFormat.is24HourFormat(context)) {
        skeleton.takeIf { it.contains(TWELVE_H_FORMAT) }?.replace(TWELVE_H_FORMAT, TWENTY_FOUR_H_FORMAT)
			?: skeleton.takeIf { it.contains(TWELVE_H_FORMAT_WITH_MARKER) }
        ?.replace(TWELVE_H_FORMAT_WITH_MARKER, TWENTY_FOUR_H_FORMAT)
    } else {
        skeleton.takeIf { it.contains(TWENTY_FOUR_H_FORMAT) }?.replace(TWENTY_FOUR_H_FORMAT, TWELVE_H_FORMAT_WITH_MARKER)
    } ?: skeleton

    return formatWithProvidedSkeleton(adjustedSkeleton, locale, context)
}

fun OffsetDateTime.formatDate(
		locale: Locale? = null, style: FormatStyle = FormatStyle.MEDIUM, context: Context): String =
    DateTimeFormatter.ofLocalizedDate(style).withLocale(
		locale ?: getLocaleFromContext(context)).let(this::format)

fun OffsetDateTime.formatTime(
		locale: Locale? = null, style: FormatStyle = FormatStyle.MEDIUM, context: Context): String =
    DateTimeFormatter.ofLocalizedTime(style).withLocale(
		locale ?: getLocaleFromContext(context)).let(this::format)

/**
 * A non-null timezone is turned into a ZoneId, which throws for an unknown id; the override shifts
 * the instant into that zone before printing.
 */
fun OffsetDateTime.formatDateTime(
		timezone: String? = null,
		locale: Locale? = null,
		style: FormatStyle = FormatStyle.MEDIUM,
		context: Context): String =
    DateTimeFormatter.ofLocalizedDateTime(style).withLocale(
		locale ?: getLocaleFromContext(context)).let { formatter ->
        timezone?.let { formatter.withZone(ZoneId.of(it)) } ?: formatter
    }.let(this::format)

fun OffsetDateTime.formatWheelDate(context: Context): String {
    // Joins the hour-adjusted time skeleton output and the medium date, both in the context
    // locale.
    return formatWithAdjustedSkeleton(TIME_PATTERN, context = context) + "" + formatDate(context = context)
}

private fun getHourMinuteShortFormat(context: Context): String {
    // Fills the format string with the short hour and minute labels from
    // DateHolder.DurationShortLongWrapper.
    return "".format(
        DateHolder.DurationShortLongWrapper.getHourShort(context),
        DateHolder.DurationShortLongWrapper.getMinuteShort(context)
    )
}

/**
 * checks whether datetime is in the range of the same day
 */
infix fun OffsetDateTime.isSameDay(offsetDateTime: OffsetDateTime) =
    dayOfYear == offsetDateTime.dayOfYear && year == offsetDateTime.year

/**
 * checks whether datetime is in the range of the same minute
 */
infix fun OffsetDateTime.isSameMinute(offsetDateTime: OffsetDateTime) =
    this isSameDay offsetDateTime && hour == offsetDateTime.hour && minute == offsetDateTime.minute


/**
 * OffsetDateTime.now() uses the device zone, while this value's fields stay in its own offset, so
 * each side is compared by its own wall-clock date.
 */
fun OffsetDateTime.isToday() = this isSameDay OffsetDateTime.now()

/**
 * Returns a plain Long sum of epoch seconds, not a date.
 */
infix operator fun OffsetDateTime.plus(other: OffsetDateTime) =
    toEpochSecond() + other.toEpochSecond()

/**
 * Returns the difference in whole seconds, for example 10:00Z minus 09:30Z gives 1,800.
 */
infix operator fun OffsetDateTime.minus(other: OffsetDateTime) =
    toEpochSecond() - other.toEpochSecond()

/**
 * Both values are read as UTC; the millisecond result is divided by 1000 with truncation, so 1,500
 * ms gives 1.
 */
infix operator fun LocalDateTime.plus(other: LocalDateTime): Long =
    (toTimestamp() + other.toTimestamp()) / 1000

infix operator fun LocalDateTime.minus(other: LocalDateTime): Long =
    (toTimestamp() - other.toTimestamp()) / 1000

/**
 * Going through UTC wall time and back gives the instant's epoch millis regardless of the original
 * offset.
 */
fun OffsetDateTime.toTimestamp() = toUTC().toTimestamp()

/**
 * The wall time is read as UTC with no zone conversion.
 */
fun LocalDateTime.toTimestamp(): Long =
    atZone(ZoneOffset.UTC).toInstant().toEpochMilli()


fun OffsetDateTime.toUTC(): LocalDateTime = atZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

fun OffsetDateTime.getZone(): ZoneId = toZonedDateTime().zone

/**
 * Gives one millisecond before the following start of day, in the same offset.
 */
fun OffsetDateTime.toEndOfTheDay(): OffsetDateTime = toStartOfTheDay().plusDays(1).minusNanos(1_000_000)

/**
 * Subtracts the hour, minute and second fields while keeping the offset, so 14:25:10+02:00 becomes
 * 00:00:00+02:00 on the same date.
 */
fun OffsetDateTime.toStartOfTheDay(): OffsetDateTime =
    minusHours(hour.toLong())
        .minusMinutes(minute.toLong())
        .minusSeconds(second.toLong())

/**
 * An unknown id throws from ZoneId.of instead of falling back.
 */
fun zoneIdOfOrDefault(id: String?): ZoneId = id?.let { ZoneId.of(id) } ?: ZoneId.systemDefault()

/**
 * @param seconds duration in seconds
 * @return duration string built from years down to minutes; remaining seconds are dropped
 */
fun iso860DurationStringFromSeconds(seconds: Long): String {
    val sb = StringBuilder("")

    // calculate all metrics
    val years = (seconds / (60 * 60 * 24 * 365)).toInt()
    // Uses fixed 365-day years and 30-day months. For example, 90,061 s gives 1 day, leaves 3,661
    // s for 1 hour and 1 minute, and drops the last second.
    val remainingSecondsAfterYears = seconds - (years * (60 * 60 * 24 * 365))
    val months = (remainingSecondsAfterYears / (60 * 60 * 24 * 30)).toInt()
    val remainingSecondsAfterMonths = remainingSecondsAfterYears - (months * (60 * 60 * 24 * 30))
    val days = (remainingSecondsAfterMonths / (60 * 60 * 24)).toInt()
    val remainingSecondsAfterDays = remainingSecondsAfterMonths - (days * (60 * 60 * 24))
    val hours = (remainingSecondsAfterDays / (60 * 60)).toInt()
    val remainingSecondsAfterHours = remainingSecondsAfterDays - (hours * 60 * 60)
    val minutes = (remainingSecondsAfterHours / (60)).toInt()

    // write non-zero values
    if (years > 0) {
        // Each date part is written only when it is non-zero.
        sb.append(years).append("")
    }
    if (months > 0) {
        sb.append(months).append("")
    }
    if (days > 0) {
        sb.append(days).append("")
    }

    // Time parts go into their own builder, so the shared time prefix is written only when hours
    // or minutes exist.
    val timeSb = StringBuilder()
    if (hours > 0) {
        timeSb.append("").append(hours).append("")
    }
    if (minutes > 0) {
        // Without hours, the prefix that the hours branch would have written is added here before
        // the minutes.
        if (hours < 1) {
            timeSb.append("")
        }
        timeSb.append(minutes).append("")
    }
    if (timeSb.isNotEmpty()) {
        sb.append(timeSb)
    }

    return sb.toString()
}

/**
 * Resets the seconds in a time point to 0.
 */
fun Long.discardSeconds(): Long {
    // 125,000 ms becomes 120,000; since Kotlin's % keeps the sign, negative values move toward
    // zero, so -5,000 becomes 0.
    return this - this % DateUtils.MINUTE_IN_MILLIS
}

fun OffsetDateTime.getThisYear(): OffsetDateTime {
    // Goes back to day 1 of the same year, keeping time and offset; day 45 goes back 44 days.
    return minusDays(dayOfYear - 1L)
}

fun OffsetDateTime.getLastYear(): OffsetDateTime {
    // Gives the first day of the previous year at the same time of day.
    return getThisYear().minusYears(1)
}

/**
 * Integer division drops sub-minute parts. For example, -19,800,000 ms is -330 minutes and becomes
 * "-0530", while 3,600,000 ms becomes "+0100".
 */
fun createGmtOffsetString(offsetMillis: Int): String {
    var offsetMinutes = offsetMillis / 60000
    val sign: Char
    if (offsetMinutes >= 0) {
        sign = '+'
    } else {
        sign = '-'
        // The sign is taken off first so that the / and % below work on a non-negative value.
        offsetMinutes = -offsetMinutes
    }

    // Capacity 5 fits the sign plus four digits.
    val builder: StringBuilder = StringBuilder(5)
    builder.append(sign)
    builder.appendZeroPaddedNumber(offsetMinutes / 60, 2)
    builder.appendZeroPaddedNumber(offsetMinutes % 60, 2)
    return builder.toString()
}

private fun StringBuilder.appendZeroPaddedNumber(value: Int, width: Int) {
    val abs = value.toString()

    // Adds leading zeros up to width but never truncates, so 3 gives "03" and 123 stays "123".
    for (i in 0 until width - abs.length) {
        this.append('0')
    }

    this.append(abs)
}

fun isStringInServerDateFormat(startTime: String?, endTime: String?): Boolean {
    val pattern = SERVER_DATE_FORMAT_PATTERN
    // The Z in the pattern is a quoted literal, so withZone(UTC) supplies the offset that
    // OffsetDateTime.parse needs.
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneOffset.UTC)
    // Both strings must parse; a failure, including a null argument, makes the result false.
    return runCatching {
        OffsetDateTime.parse(startTime, formatter)
        OffsetDateTime.parse(endTime, formatter)
    }.fold(onSuccess = { true }, onFailure = { false })
}

/**
 * The month is chosen from the current date in timeZone, but the result is that month's last day
 * at LocalTime.MAX labelled +00:00, not converted.
 */
fun getLastDayOfPreviousMonth(timeZone: ZoneId): OffsetDateTime =
    YearMonth.now(timeZone)
        .minusMonths(1)
        .atEndOfMonth()
        .atTime(LocalTime.MAX)
        .atOffset(ZoneOffset.UTC)

/**
 * monthsAgo 0 gives midnight on the first day of the current month in timeZone, and 1 gives the
 * previous month.
 */
fun getStartDayOfPreviousMonth(timeZone: ZoneId?, monthsAgo: Long): OffsetDateTime? =
    YearMonth.now(timeZone)
        .minusMonths(monthsAgo)
        .atDay(1)
        .atStartOfDay(timeZone)
        .toOffsetDateTime()

fun getMostRecentDateTime(dateTimeList: List<OffsetDateTime>): OffsetDateTime? {
    // Compares by epoch seconds; an empty list gives null, and among equal values the first one is
    // kept.
    return dateTimeList.maxByOrNull { dateTime -> dateTime?.toEpochSecond() ?: 0L }
}

fun formatExpiryDate(srcDateStr: String, context: Context?): String {
    return try {
        // Parses a year-month string and rewrites it with CUSTOM_DATE_TYPE_THREE; input that does
        // not parse is returned unchanged.
        SimpleDateFormat(EXP_DATE_PARSE_FORMAT, Locale.getDefault())
            .parse(srcDateStr)
            .let { srcDate ->
                when {
                    srcDate != null -> SimpleDateFormat(CUSTOM_DATE_TYPE_THREE, when {
                        context == null -> Locale.getDefault()
                        // Unlike getLocaleFromContext, the whole tag is passed as the language of
                        // the Locale.
                        context is AbstractActivity -> Locale(context.getTranslatedString(R.string.str_locale_tag))
                        else -> Locale(context.getString(R.string.str_locale_tag))
                    }).format(srcDate)

                    else -> srcDateStr
                }
            }
    } catch (pe: ParseException) {
        pe.printStackTrace()
        srcDateStr
    }
}
