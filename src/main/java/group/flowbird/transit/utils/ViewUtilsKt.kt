package group.flowbird.transit.utils

import android.content.res.Resources

/**
 * The number of pixels of dp density-independent pixels on this screen.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
