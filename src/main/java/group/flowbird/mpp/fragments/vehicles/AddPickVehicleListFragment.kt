/*
 * Shows a vehicle list where tapping a row makes that vehicle the favourite, broadcasts it through
 * NotificationCenter and navigates back. An optional floating button opens the add-vehicle screen.
 * Whether that button is shown comes from the "canAdd" argument built by createArguments, which
 * counts as true when it is absent. The adapter and view model override the properties of the base
 * VehicleListFragment, and the view model is created lazily by viewModels using the inherited
 * factory.
 */
package group.flowbird.mpp.fragments.vehicles

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import group.flowbird.mpp.adapters.vehicle.adapter.AddPickVehicleAdapter
import group.flowbird.mpp.fragments.account.vehicle.AddVehicleFragment
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.model.pojo.vehicle.toIdentifiedVehicle
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.viewModel.vehicle.AddPickVehicleListViewModel
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnFloatingActionButton

/**
 * Add and pick fragment to allow picking vehicles
 *
 */
class AddPickVehicleListFragment(override val trackScreenNameResId: Int? = null) :
    VehicleListFragment() {

    private var canAdd: Boolean = true

    /**
     * On a row tap, any active search mode is closed first, then the favourite is saved and
     * announced, and only then does the screen go back.
     */
    private val vehicleAdapter: AddPickVehicleAdapter = AddPickVehicleAdapter(uiParams){
        searchMode?.finish()
        setFavoriteVehicle(it)
        activity?.onBackPressed()
    }

    override val pagedListAdapter: AddPickVehicleAdapter
        get() = vehicleAdapter

    private val viewModelLazy: AddPickVehicleListViewModel by viewModels {
        viewModelFactory
    }

    override val viewModel: AddPickVehicleListViewModel
        get() = viewModelLazy

    /**
     * Saves the favourite through the view model, then notifies NotificationCenter listeners with
     * the vehicle converted by toIdentifiedVehicle.
     */
    private fun setFavoriteVehicle(vehicle: LocalVehicle) {
        viewModel.setFavorite(vehicle)
        NotificationCenter.notify(
            0, vehicle.toIdentifiedVehicle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read after super.onViewCreated; if there are no arguments or no key, canAdd keeps its
        // default of true.
        arguments?.let {
            canAdd = it.getBoolean(ADD_ALLOWED, true)
        }
        vehicleListBinding.apply {
            // When adding is not allowed, the button is hidden and gets no colours or click
            // listener.
            fabVehicleAction.visibility = if (canAdd) View.VISIBLE else View.GONE
            if (canAdd) {
                fabVehicleAction.applyColorOnFloatingActionButton(
                    uiParams.primary100,
                    uiParams.primaryButton100
                )
                fabVehicleAction.setOnClickListener(this@AddPickVehicleListFragment::onAddVehicleClicked)
            }
        }
    }

    private fun onAddVehicleClicked(view: View) {
        handleAddVehicleClick(view)
    }

    private fun handleAddVehicleClick(view: View) {
        // When the inherited addingNewVehicleAllowed check fails, the click does nothing.
        // Otherwise the current adapter item count is handed to AddVehicleFragment, so with three
        // vehicles listed it receives 3.
        if (addingNewVehicleAllowed()) {
            searchMode?.finish()
            screenManager?.goToFragment(
                AddVehicleFragment::class.java.canonicalName,
                AddVehicleFragment.createArgument(pagedListAdapter.itemCount),
                false
            )
        }
    }


    companion object {
        private const val ADD_ALLOWED = "canAdd"
        /**
         * For example, createArguments(false) yields a bundle with "canAdd" set to false, which
         * hides the add button in onViewCreated.
         */
        fun createArguments(canAdd: Boolean) = bundleOf(Pair(ADD_ALLOWED, canAdd))
    }
}
