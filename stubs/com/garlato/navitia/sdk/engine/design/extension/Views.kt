// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: its view
// helpers and the icons it draws for a section's mode, a physical mode and a disruption level.
package com.garlato.navitia.sdk.engine.design.extension

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.ui.unit.Dp
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat
import com.garlato.navitia.sdk.engine.toolbox.model.SectionMode
import com.garlato.navitia.sdk.ui.journey.R
import kotlin.math.roundToInt

val Dp.toPx: Int
    get() = (value * Resources.getSystem().displayMetrics.density).roundToInt()

fun View.forceVisible() {
    visibility = View.VISIBLE
}

fun View.forceGone() {
    visibility = View.GONE
}

fun View.marginEnd(margin: Dp) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginEnd = margin.toPx
        layoutParams = it
    }
}

fun ImageView.tint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun View.backgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun Context.sectionModeIcon(mode: SectionMode): Drawable? = getDrawableCompat(
    when (mode) {
        SectionMode.BIKE, SectionMode.BSS -> R.drawable.navitia_ic_bike
        SectionMode.CAR, SectionMode.TAXI -> R.drawable.navitia_ic_car
        else -> R.drawable.navitia_ic_walking
    }
)

/**
 * Navitia's physical mode ids, e.g. "physical_mode:Bus".
 */
fun Context.physicalModeIcon(physicalModeId: String): Drawable? = getDrawableCompat(
    when (physicalModeId.substringAfter(':')) {
        "Tramway" -> R.drawable.sdk_ic_tramway
        "Car" -> R.drawable.navitia_ic_car
        "Bike", "BikeSharingService" -> R.drawable.navitia_ic_bike
        else -> R.drawable.sdk_ic_bus
    }
)

/**
 * Levels of 300 and more stop the service; lower ones slow it.
 */
fun Context.disruptionIcon(level: Int): Drawable? = getDrawableCompat(
    if (level >= 300) R.drawable.navitia_ic_disruption_blocking else R.drawable.navitia_ic_disruption_partial
)
