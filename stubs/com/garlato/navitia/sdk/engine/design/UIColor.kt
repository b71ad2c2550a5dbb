// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: a colour
// and the colour that reads on top of it.
package com.garlato.navitia.sdk.engine.design

import android.graphics.Color

class UIColor(val value: Int) {

    /**
     * Black on a light colour, white on a dark one.
     */
    val invertedContrast: Int
        get() {
            val luminance = (0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value)) / 255
            return if (luminance > 0.5) Color.BLACK else Color.WHITE
        }

    companion object {
        fun white() = UIColor(Color.WHITE)

        fun black() = UIColor(Color.BLACK)
    }
}
