/*
 * Reads a brand's colours from resources by name at run time and packs them into a new UiParams,
 * taking each fallback from a default instance.
 */
package group.flowbird.mpp.whitebranding.ui.parser

import android.content.Context
import androidx.core.content.ContextCompat
import group.flowbird.mpp.whitebranding.ui.dynamic.initializer.UiParamsInitializer.AppTargetType
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Builds the UiParams of a brand from the app's colour resources. A colour the app does not
 * define keeps the UiParams default.
 */
class UiParamsParser {

    fun parse(context: Context, appTarget: AppTargetType): UiParams {
        val defaults = UiParams()
        fun color(name: String, fallback: Int): Int {
            // getIdentifier returns 0 when the app's package has no colour of that name; the
            // lookup goes by name, so renaming a colour resource quietly falls back to the
            // default.
            val id = context.resources.getIdentifier(name, "color", context.packageName)
            return if (id != 0) ContextCompat.getColor(context, id) else fallback
        }
        // Only these nine colours and the favourite country are set, and every other field keeps
        // its constructor default. Some resource names differ from their fields: primary_dark
        // fills secondary100 and gray fills greyHKPos. The favourite country is HK for the
        // HKEMETER target and FR for every other target.
        return UiParams(
            primary100 = color("primary_100", defaults.primary100),
            secondary100 = color("primary_dark", defaults.secondary100),
            accent100 = color("accent", defaults.accent100),
            black100 = color("black", defaults.black100),
            white100 = color("white", defaults.white100),
            success100 = color("green", defaults.success100),
            warning100 = color("orange", defaults.warning100),
            error100 = color("red", defaults.error100),
            greyHKPos = color("gray", defaults.greyHKPos),
            defaultFavouriteCountry = if (appTarget == AppTargetType.HKEMETER) "HK" else "FR"
        )
    }
}
