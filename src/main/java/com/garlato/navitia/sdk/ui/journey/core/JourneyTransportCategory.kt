/*
 * Describes one selectable transport category by its icon, optional label, selection state and the
 * mode sets it covers.
 */
package com.garlato.navitia.sdk.ui.journey.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * nameRes defaults to -1 when no label resource is given, and isSelected is a var, so selection
 * mutates the instance in place.
 */
data class JourneyTransportCategory(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val nameRes: Int = -1,
    var isSelected: Boolean,
    val physicalModes: Set<JourneyPhysicalMode>,
    val firstSectionModes: Set<String> = emptySet(),
    val lastSectionModes: Set<String> = emptySet(),
    val directPathModes: Set<String> = emptySet(),
    val addPoiInfos: Set<AddPoiInfos> = emptySet(),
)
