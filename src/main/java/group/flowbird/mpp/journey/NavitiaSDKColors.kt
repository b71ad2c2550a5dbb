/*
 * Maps the branding params' primary, accent and success colors to the journey SDK's hex color
 * strings.
 */
package group.flowbird.mpp.journey

import com.garlato.navitia.sdk.ui.journey.core.JourneyColors
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

internal fun UiParams.toJourneyColors(): JourneyColors =
    JourneyColors(
        backgroundPrimary = primary100.toHexColor(),
        backgroundItem = accent100.toHexColor(),
    ).apply {
        originIcon(success100.toHexColor())
        destinationIcon(accent100.toHexColor())
    }

/**
 * Masks off the alpha byte and prints six uppercase hex digits, so 0xFF1A2B3C gives "#1A2B3C".
 */
private fun Int.toHexColor(): String =
    "#%06X".format(0xFFFFFF and this)
