/*
 * Mirrors a FiltersState onto the EV filter screen. Each switch and checkbox is set from whether
 * its MapFilter is in state.checked. The charging details panel follows the EV charging filter.
 * The charging power goes to the fragment first and then to the slider. It keeps no state of its
 * own and is driven by FiltersStateObserver.
 */
package group.flowbird.mpp.fragments

import androidx.core.view.isVisible
import group.flowbird.mpp.databinding.FragmentEvFiltersBinding
import group.flowbird.mpp.viewModel.filter.MapFilter
import group.flowbird.mpp.viewModel.filter.MapFiltersViewModel

/**
 * Shows a filter state on the EV filter screen: the switches, the charging details and the
 * charging power, which becomes the screen's saved power.
 */
class FiltersStateHandler(
    private val binding: FragmentEvFiltersBinding,
    private val fragment: EVFiltersFragment
) {
    fun handle(state: MapFiltersViewModel.FiltersState) = with(binding) {
        // A filter is on only when it appears in state.checked; any filter absent from it leaves
        // its control unchecked.
        fun isOn(filter: MapFilter) = filter in state.checked

        onstreetAvailabilitySwitch.isChecked = isOn(MapFilter.ON_STREET_AVAILABILITY)
        parkingTypeOnstreet.isChecked = isOn(MapFilter.ON_STREET)
        parkingTypeEv.isChecked = isOn(MapFilter.EV_CHARGING)
        evChargingDetails.root.isVisible = isOn(MapFilter.EV_CHARGING)
        with(evChargingDetails) {
            connectorDomestic.isChecked = isOn(MapFilter.EV_DOMESTIC)
            connectorTypeOne.isChecked = isOn(MapFilter.EV_TYPE1)
            connectorTypeTwo.isChecked = isOn(MapFilter.EV_TYPE2)
            connectorChaDeMo.isChecked = isOn(MapFilter.EV_CHADEMO)
            connectorChaoJi.isChecked = isOn(MapFilter.EV_CHAOJI)
            connectorTeslaRoadster.isChecked = isOn(MapFilter.EV_TESLA_ROADSTER)
            connectorTeslaUSA.isChecked = isOn(MapFilter.EV_TESLA_USA)
            otherConnectors.isChecked = isOn(MapFilter.EV_OTHER_CONNECTORS)
            currentAC.isChecked = isOn(MapFilter.EV_AC)
            currentDC.isChecked = isOn(MapFilter.EV_DC)
        }
        // The saved power is overwritten even with null, but the slider moves only for a non-null
        // power, so a null state leaves the slider where it was.
        fragment.savedChargingPower = state.chargingPower
        state.chargingPower?.let { evChargingDetails.seekBar.setValue(it) }
    }
}
