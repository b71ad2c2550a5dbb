package group.flowbird.mpp.translation.model

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import group.flowbird.mpp.translation.SharedPreferencesManager

/**
 * Looks up translated texts for views and code that have no activity at hand.
 */
object DynamicViewUtils {
    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    private const val APP_NS = "http://schemas.android.com/apk/res-auto"

    @JvmStatic
    @JvmOverloads
    fun getTranslatedText(context: Context?, @StringRes resId: Int, defaultValue: String? = null): String? {
        val manager = context?.let { SharedPreferencesManager.getInstance(it) } ?: return defaultValue
        return manager.getTranslateString(resId)?.toString() ?: defaultValue
    }

    /** Before the app has made the manager, defaultValue. */
    @JvmStatic
    fun getTranslatedText(@StringRes resId: Int, defaultValue: String): String =
        SharedPreferencesManager.current?.getTranslateString(resId)?.toString() ?: defaultValue

    /**
     * The translation of the string resource that the attribute (android: or app:) names;
     * defaultValue when it names none.
     */
    @JvmStatic
    @JvmOverloads
    fun getTranslatedText(attrs: AttributeSet?, attributeName: String, defaultValue: String, context: Context? = null): String {
        attrs ?: return defaultValue
        val resId = attrs.getAttributeResourceValue(ANDROID_NS, attributeName, 0)
            .takeIf { it != 0 } ?: attrs.getAttributeResourceValue(APP_NS, attributeName, 0)
        return when {
            resId == 0 -> defaultValue
            context != null -> getTranslatedText(context, resId, defaultValue) ?: defaultValue
            else -> getTranslatedText(resId, defaultValue)
        }
    }

    /** Shows only the last four digits of a card number. */
    @JvmStatic
    fun getMaskedPan(pan: String?): String? = pan?.let { "**** " + it.takeLast(4) }
}

/** The translated text of the resource in this context. */
fun Context?.getTranslatedText(@StringRes resId: Int): CharSequence? = DynamicViewUtils.getTranslatedText(this, resId)
