package group.flowbird.mpp.translation

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import group.flowbird.mpp.Constants

/**
 * The app's preferences, and the texts downloaded into the translations preferences under the
 * entry name of the string resource they replace.
 */
class SharedPreferencesManager private constructor(context: Context) {
    private val appContext = context.applicationContext ?: context

    val mAppPrefs: SharedPreferences =
        appContext.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE)

    private val translations: SharedPreferences =
        appContext.getSharedPreferences(Constants.PreferencesKey.PARKEON_TRANSLATIONS, Context.MODE_PRIVATE)

    /** The downloaded text of the resource, else the bundled one; null for an unknown id. */
    fun getTranslateString(@StringRes resId: Int): CharSequence? {
        val name = runCatching { appContext.resources.getResourceEntryName(resId) }.getOrNull() ?: return null
        return translations.getString(name, null) ?: appContext.getText(resId)
    }

    fun getTranslateString(stringName: String, defVal: CharSequence?): CharSequence? =
        translations.getString(stringName, null) ?: defVal

    companion object {
        @Volatile
        private var instance: SharedPreferencesManager? = null

        /** The manager, when a context has already made it. */
        internal val current: SharedPreferencesManager?
            get() = instance

        /** The first call must give a context (the application does, when it starts). */
        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context? = null): SharedPreferencesManager =
            instance ?: synchronized(this) {
                instance ?: SharedPreferencesManager(
                    context ?: throw IllegalStateException("SharedPreferencesManager used before the app gave it a context")
                ).also { instance = it }
            }
    }
}
