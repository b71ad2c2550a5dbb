/*
 * Turns epoch milliseconds and date strings into display text, and does small time arithmetic in
 * seconds. Each string formatter sends its text through DateUtil.getDateFromString, then
 * formatDate renders the result with a fixed pattern and a locale taken from the app's language
 * code. A string that does not parse yields null.
 */
package group.flowbird.transit.utils

import android.content.Context
import group.flowbird.transit.R
import group.flowbird.mpp.activities.AbstractActivity
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun Long.formatPaymentBudgetCalendar(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val netDate = Date(this)
    return sdf.format(netDate)
}
/**
 * Takes the translated language code when the context is an AbstractActivity, and otherwise the
 * string resource; that code alone builds the Locale, with no country.
 */
private fun resolveLocale(context: Context): Locale {
    val translationsActivity = if (context is AbstractActivity) context else null
    val appLanguageCode = (translationsActivity?.getTranslatedString(R.string.translation_preference_language_code)
        ?: context.getString(R.string.translation_preference_language_code))
    return Locale(appLanguageCode)
}
fun String.formatDate(context: Context, pattern: String): String? {
    val date = DateUtil.getDateFromString(this) ?: return null
    return SimpleDateFormat(pattern, resolveLocale(context)).format(date) }

fun String.futureDataBlockUiDate(context: Context): String? = formatDate(context, "dd/MM/yyyy")
fun getCurrentDate(pattern: String) = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))
fun String.formatNewsPublishingDate(context: Context): String? = formatDate(context, "dd/MM/yyyy - H:mm")
fun String.formatDetailsDate(context: Context): String? = formatDate(context, "EEE, d MMM yyyy HH:mm")
fun String.formatOpenPaymentCardDetailsExpiryDate(context: Context): String? = formatDate(context, "MM/yyyy")
fun String.cinemaDataBlockUiDate(context: Context): String? = formatDate(context, "d MMM, H:mm")
fun String.expiredUiDate(context: Context): String? = formatDate(context, "MMM d, yyyy")
/**
 * A null string, an unparsable one (its time counts as 0) or a past one all give false.
 */
fun String?.isDateInFuture(): Boolean = if(this != null) (DateUtil.getDateFromString(this)?.time ?: 0) > Date().time else false
/**
 * Rounds seconds up to a whole minute: 61 gives 120, and 120 stays 120.
 */
fun roundToMinutes(time: Int): Int { val remainderSeconds = time % 60
    return if (remainderSeconds > 0) (time - remainderSeconds) + 60 else time }
/**
 * Below one minute the result is at least 60 seconds; otherwise milliseconds become whole seconds,
 * so 90500 gives 90.
 */
fun getMinValueForProgressTicketInSeconds(timeInMilliseconds: Long) : Int = if(timeInMilliseconds < 60000) 60 else (timeInMilliseconds/1000L).toInt()
