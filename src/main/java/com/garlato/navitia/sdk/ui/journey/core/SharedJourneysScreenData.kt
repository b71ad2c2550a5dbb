/*
 * Bundles a journeys request with whether it returned results and which transport filter is
 * selected.
 */
package com.garlato.navitia.sdk.ui.journey.core

data class SharedJourneysScreenData constructor(
    val journeysRequest: JourneysRequest,
    val hasResults: Boolean,
    val selectedFilterType: TransportModesFilterType,
) {
    /**
     * The field is non-null, so exactly one of these five choices is always selected.
     */
    enum class TransportModesFilterType {
        PUBLIC_TRANSPORT,
        WALKING,
        BIKE,
        CAR,
        RIDESHARING,
    }
}
