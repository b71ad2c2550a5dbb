package group.flowbird.mpp.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable

import com.google.gson.Gson

import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.model.directDebit.BuckarooPaymentMethod

/** The app's own preferences file, where the favourite country, login choices and the like live. */
const val PARKEON_SHARED_PREFERENCES = Constants.PreferencesKey.PARKEON_PREFS

fun Context.getParkeonSharedPreference(): SharedPreferences =
    getSharedPreferences(PARKEON_SHARED_PREFERENCES, Context.MODE_PRIVATE)

val Context.parkeonSharedPreference: SharedPreferences
    @JvmName("parkeonSharedPreferenceOf") get() = getParkeonSharedPreference()

/**
 * For arguments a screen cannot work without: a missing value throws with the key in the message.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableNotNull(key: String): T =
    requireNotNull(getParcelable<T>(key)) { "Missing argument $key" }

/**
 * "Label (PLATE)", or the plate alone when the vehicle has no label.
 */
fun getFullVehicleName(context: Context, label: String?, plate: String?): String =
    if (label.isNullOrBlank()) plate.orEmpty()
    else context.getString(R.string.vehicle_full_name, label, plate.orEmpty())

/**
 * The iDEAL banks offered for a direct debit, read from the bundled list. Null when the list is
 * missing or unreadable.
 */
fun getBuckarooPaymentMethod(context: Context): BuckarooPaymentMethod? = runCatching {
    context.assets.open(Constants.BUCKAROO_BANK_LIST_FILE_NAME).bufferedReader().use {
        Gson().fromJson(it, BuckarooPaymentMethod::class.java)
    }
}.getOrNull()
