/*
 * Keeps a local, paged copy of the customer's vehicles in step with the back end. vehicles is
 * built once from the DAO's paged source, with PAGE_SIZE items per page. refreshVehicles fetches
 * the customer's pages one by one and swaps the table contents for them only when every page
 * succeeds. setFavorite writes the choice to the local table only. A failed fetch goes to
 * requestError.
 */
package group.flowbird.mpp.viewModel.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import group.flowbird.mpp.db.FlowbirdDB
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The customer's vehicles, loaded from the back end into the local vehicles table and shown from
 * it page by page; the vehicle picked last is the favourite one.
 */
class AddPickVehicleListViewModel @Inject constructor(
    private val flowbirdRepository: FlowbirdRepository,
    flowbirdDB: FlowbirdDB
) : ViewModel() {

    private val vehicleDao = flowbirdDB.vehicleDao()

    val vehicles: LiveData<PagedList<LocalVehicle>> = LivePagedListBuilder(vehicleDao.getAllPaged(), PAGE_SIZE).build()

    private val _requestError = MutableLiveData<ParkeonApiError>()
    val requestError: LiveData<ParkeonApiError> = _requestError

    /** Reads every page of the customer's vehicles and replaces the local list with them. */
    fun refreshVehicles() {
        // Without a signed-in customer nothing is requested and no error is posted.
        val login = flowbirdRepository.accountRepository.currentCustomer?.login ?: return
        viewModelScope.launch {
            val loaded = mutableListOf<IdentifiedVehicle>()
            var page = 1
            do {
                // page++ sends page 1 first, then 2, 3 and so on.
                val result = BaseRepository.safeApiCall { Rest.getVehicles(login, null, page++, PAGE_SIZE) }
                if (result is HttpResult.Error) {
                    _requestError.value = result.parkeonApiError
                    return@launch
                }
                val pageVehicles = (result as HttpResult.Success).data.orEmpty()
                loaded += pageVehicles
            } while (pageVehicles.size == PAGE_SIZE)
            // Any error above returns before this point, leaving the old table untouched.
            vehicleDao.deleteAll()
            // Each vehicle's position in the fetched list becomes its order value.
            vehicleDao.insertAll(loaded.mapIndexed { order, vehicle -> vehicle.toLocalVehicle(order) })
        }
    }

    fun setFavorite(vehicle: LocalVehicle) {
        viewModelScope.launch { vehicleDao.setFavorite(vehicle.id) }
    }

    private fun IdentifiedVehicle.toLocalVehicle(order: Int) = LocalVehicle(
        order, id, label, plate, countryPlate, regionPlate, category, default, false,
        isExternalTicketNotification, isFleetVehicle, isLPREnabled
    )

    companion object {
        const val PAGE_SIZE = 20
    }
}
