/*
 * Carries one integer frequency, with no unit or range enforced here.
 */
package com.garlato.navitia.sdk.ui.journey.core

data class JourneyVehiclePositions(
    val frequency: Int,
)
