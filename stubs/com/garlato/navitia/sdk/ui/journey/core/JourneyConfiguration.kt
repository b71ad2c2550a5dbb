// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the
// configuration values the app hands to JourneyUI.init, and the icons, fonts and colours the
// journey views read from it.
package com.garlato.navitia.sdk.ui.journey.core

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.design.util.FontStyle
import com.garlato.navitia.sdk.engine.design.util.FontType
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat

enum class JourneyEnvironment { PROD, CUS, SBX }

enum class AddPoiInfos { CAR_PARK }

data class JourneyPhysicalMode(val id: String)

data class JourneyDisruptionColors(val noService: Int, val partialService: Int, val onTime: Int)

data class JourneyIcons(val defaultPoi: Int, val defaultParking: Int)

data class JourneyFeatures(
    val showBikes: Boolean = false,
    val showLastRtInDetails: Boolean = false,
    val isHistoryEnabled: Boolean = false,
    val hideEmptyResults: Boolean = false,
    val detectLocation: Boolean = false,
    val carParkingHighlight: Boolean = false,
)

/**
 * Colours as "#RRGGBB" strings.
 */
class JourneyColors(val backgroundPrimary: String, val backgroundItem: String) {
    val primary: UIColor
        get() = UIColor(Color.parseColor(backgroundPrimary))

    var originIcon: String? = null
        private set
    var destinationIcon: String? = null
        private set

    fun originIcon(color: String) = apply { originIcon = color }

    fun destinationIcon(color: String) = apply { destinationIcon = color }
}

data class JourneyConfiguration(
    val defaultTerritory: String,
    val defaultTimezone: String,
    val journeyEnvironment: JourneyEnvironment,
    val colors: JourneyColors,
    val disruptionColors: JourneyDisruptionColors,
    val transportCategories: List<JourneyTransportCategory>,
    val icons: JourneyIcons,
    val journeyFeatures: JourneyFeatures,
    /** Drawables by commercial mode id. */
    val modesResources: Map<String, Int> = emptyMap(),
    /** Drawables by line code, or by "commercial mode id:line code". */
    val linesResources: Map<String, Int> = emptyMap(),
) {
    val features: JourneyFeatures
        get() = journeyFeatures

    fun modeIcon(context: Context, commercialModeId: String): Drawable? =
        modesResources[commercialModeId]?.let { context.getDrawableCompat(it) }

    fun lineIcon(context: Context, code: String, commercialModeId: String): Drawable? =
        (linesResources["$commercialModeId:$code"] ?: linesResources[code])?.let { context.getDrawableCompat(it) }

    fun indoorParkingIcon(context: Context): Drawable? = context.getDrawableCompat(icons.defaultParking)

    fun outdoorParkingIcon(context: Context): Drawable? = context.getDrawableCompat(icons.defaultPoi)

    fun font(context: Context, type: FontType, style: FontStyle): Typeface = Typeface.create(
        if (type == FontType.NUMERIC) Typeface.MONOSPACE else Typeface.DEFAULT,
        if (style == FontStyle.REGULAR) Typeface.NORMAL else Typeface.BOLD
    )

    /**
     * Levels of 300 and more stop the service, levels above 100 slow it.
     */
    fun disruptionColor(level: Int): Int = ContextCompat.getColor(
        JourneyUI.instance.context,
        when {
            level >= 300 -> disruptionColors.noService
            level > 100 -> disruptionColors.partialService
            else -> disruptionColors.onTime
        }
    )
}
