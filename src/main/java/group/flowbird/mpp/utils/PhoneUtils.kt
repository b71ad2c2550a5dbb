/*
 * Shares one libphonenumber instance to build example numbers and to parse, validate and format
 * phone numbers into the app's country-code-plus-national-number strings. Parse failures are
 * caught and become null, so callers test for null instead of handling exceptions.
 * normalizePhoneNumber with a Context picks the region from the stored favourite country and
 * delegates to the region-based overload.
 */
package group.flowbird.mpp.utils

import android.content.Context

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.activities.AbstractActivity

private val phoneUtil = PhoneNumberUtil.getInstance()

fun getExamplePhoneNumber(countryCode: String): Phonenumber.PhoneNumber? {
    // Falls back to any example for the region when no mobile example exists, and yields null when
    // neither exists.
    return phoneUtil.getExampleNumberForType(countryCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        ?: phoneUtil.getExampleNumber(countryCode)
}

fun getFormattedPhoneNumber(phoneNumber: String): String? {
    return getFormattedPhoneNumber(parsePhoneNumber(phoneNumber))
}

fun getRegionCodeForCountryCode(countryCode: Int): String {
    return phoneUtil.getRegionCodeForCountryCode(countryCode)
}

fun isValidAlphaNum(phone: String): Boolean {
    // A leading plus is ignored for the alphanumeric check, and a number that fails to parse
    // counts as invalid.
    return ParkeonUtils.isAlphaNum(phone.removePrefix("+")) &&
            parsePhoneNumber(phone)?.let { phoneUtil.isValidNumber(it) } ?: false
}

fun normalizePhoneNumber(context: Context, number: String, addPrefix: Boolean = false): String {
    // Only the two shown context types supply a default; for any other context, and when no value
    // is stored, the region becomes empty.
    val prefCountry = context.parkeonSharedPreference.getString(
        "com.parkeon-mpp.androidapp.favourite_country",
        (context as? ApplicationParkeon)?.uiParams?.defaultFavouriteCountry ?: (context as? AbstractActivity)?.uiParams?.defaultFavouriteCountry
    )
    return normalizePhoneNumber(number, prefCountry ?: "", addPrefix)
}

fun parsePhoneNumber(phone: String?): Phonenumber.PhoneNumber? {
    if (phone == null) return null
    return try {
        // Input is read as international digits, e.g. "33612345678" becomes "+33612345678" and
        // parses with country code 33, so it must carry its country code.
        phoneUtil.parse("+$phone", "")
    } catch (e: NumberParseException) {
        null
    }
}

fun parsePhoneNumber(phone: String, code: String): Phonenumber.PhoneNumber? {
    return try {
        phoneUtil.parse(phone, code)
    } catch (e: NumberParseException) {
        null
    }
}

fun getFormattedPhoneNumber(parcedPhoneNumber: Phonenumber.PhoneNumber?): String? {
    return StringUtils.getOnlyNumString(
        phoneUtil.format(
            parcedPhoneNumber ?: return null,
            PhoneNumberUtil.PhoneNumberFormat.NATIONAL
        )
    )
}

fun normalizePhoneNumber(number: String, countryCode: String, addPrefix: Boolean = false): String {
    val phoneUtilInstance = PhoneNumberUtil.getInstance();
    try {
        // The regional parse comes first, e.g. "0612345678" with "FR" gives "(33)612345678", or
        // "33612345678" with addPrefix; failing that the international parse is tried, then the
        // input is returned unchanged.
        val phoneToNormalize = parsePhoneNumber(number, countryCode)
        if (phoneToNormalize != null && phoneUtilInstance.isValidNumber(phoneToNormalize)) {
            return if (addPrefix) {
                "${phoneToNormalize.countryCode}${phoneToNormalize.nationalNumber}"
            } else {
                "(${phoneToNormalize.countryCode})${phoneToNormalize.nationalNumber}"
            }
        }
        val parsedNumber = parsePhoneNumber(number)
        if (parsedNumber != null && phoneUtilInstance.isValidNumber(parsedNumber)) {
            return if (addPrefix) {
                "${parsedNumber.countryCode}${parsedNumber.nationalNumber}"
            } else {
                "(${parsedNumber.countryCode})${parsedNumber.nationalNumber}"
            }
        }
    } catch (e: NumberParseException) {
    }
    return number
}
