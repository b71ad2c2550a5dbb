// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: the
// configuration values the app hands to JourneyUI.init.
package com.garlato.navitia.sdk.ui.journey.core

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
)

/**
 * Colours as "#RRGGBB" strings.
 */
class JourneyColors(val backgroundPrimary: String, val backgroundItem: String) {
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
)
