package group.flowbird.mpp.fragments

import androidx.lifecycle.Observer
import group.flowbird.mpp.viewModel.filter.MapFiltersViewModel

/**
 * Hands each filter state to the handler that shows it.
 */
class FiltersStateObserver(private val handler: FiltersStateHandler) : Observer<MapFiltersViewModel.FiltersState> {
    override fun onChanged(state: MapFiltersViewModel.FiltersState) {
        handler.handle(state)
    }
}
