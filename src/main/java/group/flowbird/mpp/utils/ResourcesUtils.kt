package group.flowbird.mpp.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ResourcesUtils {

    /**
     * Converts a size in dp to whole pixels for the screen density of the context.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.resources.dpToPx(dp).toInt()
}

fun Resources.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics)
