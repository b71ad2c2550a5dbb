package group.flowbird.mpp.viewModel.parkingmap

import androidx.lifecycle.ViewModel
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.parking.domain.ParkingInteractor
import group.flowbird.mpp.parking.presentation.ParkingViewModelDelegate
import group.flowbird.mpp.parking.presentation.ParkingViewModelDelegateImpl
import javax.inject.Inject

/**
 * The product screen's model: the options of the account's current order, asked again for the
 * default start time when the screen opens and for every start time picked later.
 */
class ProductViewModel @Inject constructor(
    flowbirdRepository: FlowbirdRepository,
    parkingInteractor: ParkingInteractor
) : ViewModel(), ParkingViewModelDelegate by ParkingViewModelDelegateImpl(parkingInteractor, flowbirdRepository) {

    init {
        updateParkingOptions(null)
    }
}
