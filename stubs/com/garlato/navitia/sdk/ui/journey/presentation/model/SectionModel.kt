// Stand-in for the journey planner SDK (com.garlato.navitia.sdk), which is not served: one section
// of a journey as the journey views show it (duration in seconds, colours as ARGB).
package com.garlato.navitia.sdk.ui.journey.presentation.model

import com.garlato.navitia.sdk.engine.toolbox.model.SectionMode
import com.garlato.navitia.sdk.engine.toolbox.model.SectionType
import com.garlato.navitia.sdk.ui.journey.domain.SectionDomain

data class SectionModel(
    val type: SectionType,
    var mode: SectionMode,
    val duration: Int,
    val code: String = "",
    val commercialModeId: String = "",
    val color: Int = 0,
    val textColor: Int = 0,
    val disruptionLevel: Int = 0,
    val hasAirConditioned: Boolean = false,
    val carParkingType: SectionDomain.CarParkingType = SectionDomain.CarParkingType.UNKNOWN,
)
