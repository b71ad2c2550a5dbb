package group.flowbird.mpp.epurse

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would leave more than [digitsAfterDecimal] digits after the decimal
 * separator (a dot or a comma).
 */
class DecimalDigitsInputFilter(private val digitsAfterDecimal: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val separator = result.indexOfFirst { it == '.' || it == ',' }
        return if (separator >= 0 && result.length - separator - 1 > digitsAfterDecimal) "" else null
    }
}
