/*
 * Shows the user type names of the selected parking options in a plain list. The view model is
 * shared with the parent fragment, which holds the selected options and creates the order. Each
 * non-null options emission, collected while the view lives, replaces both the stored user types
 * and the adapter. A tap writes the chosen user type into the current order and hands the order to
 * the view model.
 */
package group.flowbird.mpp.fragments.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.utils.observeInLifecycle
import group.flowbird.mpp.viewModel.parkingmap.ProductViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

/**
 * The product tab of ProductFragment: the user types the POS offers. A tap orders the account's
 * current order with that user type; the parent screen opens the payment summary once the order is
 * created.
 */
class ProductListFragment : ScreenTrackAbstractFragment() {

    /**
     * Scoped to the parent fragment, so this tab and its parent share one view model.
     * requireParentFragment throws if there is no parent.
     */
    private val productViewModel: ProductViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    /**
     * Kept in the same order as the adapter rows, so a clicked position picks its user type.
     */
    private var userTypes: List<ParkingOptions.UserTypeOptions> = emptyList()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val list = ListView(inflater.context)
        return ViewBinding { list }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as ListView
        // Before the first options arrive the list has no rows, so no click can index the empty
        // list.
        list.setOnItemClickListener { _, _, position, _ -> createOrder(userTypes[position]) }
        productViewModel.selectedParkingOptions
            .filterNotNull()
            .onEach { options ->
                userTypes = options.userTypes
                // A new adapter per emission, so the rows always match userTypes.
                list.adapter = ArrayAdapter(
                    view.context,
                    android.R.layout.simple_list_item_1,
                    userTypes.map { it.name.orEmpty() }
                )
            }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun createOrder(userType: ParkingOptions.UserTypeOptions) {
        // Does nothing when the current order is missing or is not an Order.
        val order = flowbirdRepository.accountRepository.currentOrder as? Order ?: return
        // The user type's id and name go into the order before it is handed on for confirmation.
        order.updateStatus(userType.id, userType.name)
        productViewModel.initParkingOrderConfirmation(order)
    }
}
