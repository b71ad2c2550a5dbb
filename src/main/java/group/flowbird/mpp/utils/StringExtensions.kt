/*
 * Null-aware blank checks and converters that turn phone numbers and durations into server
 * strings.
 */
package group.flowbird.mpp.utils

import android.content.Context

import com.google.i18n.phonenumbers.Phonenumber

import group.flowbird.mpp.R
import group.flowbird.mpp.model.DateHolder

fun CharSequence?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun Phonenumber.PhoneNumber?.toServerFormatString(context: Context): String {
    // A null receiver passes null for both fields, which String.format prints as "null".
    return String.format(context.getString(R.string.twilio_phone_number), this?.countryCode, this?.nationalNumber)
}

fun DateHolder?.toServerFormatString(): String {
    // Builds an ISO 8601 duration, e.g. 1 h 30 min 0 s gives "PT1H30M0S", and null gives "PT0S".
    return this?.let { "PT${it.hour}H${it.minute}M${it.seconds}S" } ?: "PT0S"
}
