/*
 * Subclasses provide the paged adapter and the view model. The view model's vehicles feed the
 * adapter through submitList, and its request errors go to onUnSuccessResponse. A refresh is asked
 * for when the view is created and again on any back-stack change that leaves this fragment last
 * in the parent manager. The listener is added in onViewCreated and removed in onDestroyView, so
 * it lives only as long as the view.
 */
package group.flowbird.mpp.fragments.vehicles

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.VehicleListFragmentBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.viewModel.vehicle.AddPickVehicleListViewModel

/**
 * The customer's vehicles, loaded again each time the list opens or comes back on top.
 */
abstract class VehicleListFragment : HeaderAbstractFragment() {

    override val headerStringResId: Int = R.string.vehicle_list_title

    abstract val pagedListAdapter: PagedListAdapter<LocalVehicle, *>

    abstract val viewModel: AddPickVehicleListViewModel

    /** The action mode of a search in the list, while one is open. */
    protected var searchMode: ActionMode? = null

    /**
     * The cast throws if binding is anything other than a VehicleListFragmentBinding, null
     * included.
     */
    protected val vehicleListBinding: VehicleListFragmentBinding
        get() = binding as VehicleListFragmentBinding

    /**
     * This runs on every back-stack change of the parent manager. It refreshes only when this
     * exact instance is the last fragment there, for example after a screen pushed over the list
     * is popped.
     */
    private val refreshOnReturn = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.fragments.lastOrNull() === this) viewModel.refreshVehicles()
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        VehicleListFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AbstractActivity)?.setDefaultToolbar(vehicleListBinding.toolbar.root, true)
        vehicleListBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pagedListAdapter
        }
        // Both observers use viewLifecycleOwner, so they stop with the view. Each new paged list
        // replaces the adapter's current one.
        viewModel.vehicles.observe(viewLifecycleOwner) { pagedListAdapter.submitList(it) }
        viewModel.requestError.observe(viewLifecycleOwner) { onUnSuccessResponse(it) }
        // The listener only fires on later back-stack changes, so this call covers the first
        // opening.
        viewModel.refreshVehicles()
        // Because this is added on each view creation, it must be removed in onDestroyView.
        // Otherwise a recreated view would register twice.
        parentFragmentManager.addOnBackStackChangedListener(refreshOnReturn)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(refreshOnReturn)
        super.onDestroyView()
    }

    /** A customer who may only change the default vehicle can't add one. */
    protected fun addingNewVehicleAllowed(): Boolean =
        repository.accountRepository.currentCustomer?.isOnlyEditDefaultVehicle != true
}
