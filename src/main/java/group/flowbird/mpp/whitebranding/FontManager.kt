package group.flowbird.mpp.whitebranding

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import androidx.core.provider.FontsContractCompat

/**
 * Gives the Typeface of a font family by name, once per family.
 */
class FontManager(private val context: Context) {
    private val fonts = mutableMapOf<String, Typeface>()

    /**
     * The typeface goes to callback.onTypefaceRetrieved, through handler when one is given.
     */
    fun getFont(familyName: String, handler: Handler?, callback: FontsContractCompat.FontRequestCallback) {
        val typeface = fonts.getOrPut(familyName) { Typeface.create(familyName, Typeface.NORMAL) }
        if (handler != null) handler.post { callback.onTypefaceRetrieved(typeface) }
        else callback.onTypefaceRetrieved(typeface)
    }
}
