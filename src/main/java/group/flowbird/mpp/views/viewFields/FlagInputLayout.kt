package group.flowbird.mpp.views.viewFields

import android.content.Context
import android.util.AttributeSet
import java.util.Locale

/**
 * A text field for a country: the flag of its region code is shown before the text.
 */
open class FlagInputLayout : MTextInputLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var region: String? = null

    /** The ISO 3166 code of the country shown, e.g. "HK". */
    open val regionCode: String?
        get() = region

    open fun setRegionCode(code: String?) {
        region = code?.uppercase(Locale.ROOT)
        prefixText = region?.let { flagOf(it) }
    }

    /** The flag emoji of a two-letter region code. */
    protected fun flagOf(code: String): String? =
        if (code.length == 2 && code.all { it in 'A'..'Z' })
            code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
        else null
}
