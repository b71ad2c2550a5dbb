/*
 * Sends vehicle requests for the current customer and posts each answer to its own LiveData. Every
 * public call goes through request, which runs the call in viewModelScope and hands the body to a
 * success callback. Any API error goes to requestError, which all four operations share. The
 * customer's login is read on every call, so a change of customer is picked up.
 */
package group.flowbird.mpp.viewModel.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.NotIdentifiedVehicle
import group.flowbird.mpp.model.pojo.vehicle.Vehicle
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Adds, changes and removes one of the customer's vehicles on the back end.
 */
class VehicleViewModel @Inject constructor(private val flowbirdRepository: FlowbirdRepository) : ViewModel() {

    /**
     * With no current customer this is an empty string.
     */
    private val login: String
        get() = flowbirdRepository.accountRepository.currentCustomer?.login.orEmpty()

    /** Another vehicle of the customer with the same plate and country, or null when there is none. */
    private val _duplicate = MutableLiveData<IdentifiedVehicle?>()
    val duplicate: LiveData<IdentifiedVehicle?> = _duplicate

    private val _vehicleSaved = MutableLiveData<IdentifiedVehicle?>()
    val vehicleSaved: LiveData<IdentifiedVehicle?> = _vehicleSaved

    private val _vehicleDeleted = MutableLiveData<Int>()
    val vehicleDeleted: LiveData<Int> = _vehicleDeleted

    private val _requestError = MutableLiveData<ParkeonApiError>()
    val requestError: LiveData<ParkeonApiError> = _requestError

    /**
     * When editing, the vehicle's own id is skipped: for id 7 and a result holding vehicles 7 and
     * 12, duplicate becomes 12. A new vehicle has no id, so the first result is taken. An empty or
     * null result posts null.
     */
    fun checkDuplicate(vehicle: Vehicle) = request(
        { Rest.checkDuplicateVehicle(login, vehicle.plate, vehicle.countryPlate.orEmpty(), vehicle.category) }
    ) { found -> _duplicate.value = found?.firstOrNull { it.id != (vehicle as? IdentifiedVehicle)?.id } }

    fun createVehicle(vehicle: NotIdentifiedVehicle) =
        request({ Rest.createVehicle(login, vehicle) }) { _vehicleSaved.value = it }

    /**
     * An empty answer posts the vehicle that was sent.
     */
    fun updateVehicle(vehicle: IdentifiedVehicle) =
        request({ Rest.updateVehicle(login, vehicle.id, vehicle) }) { _vehicleSaved.value = it ?: vehicle }

    /**
     * The deleted id is posted on success, whatever the body holds.
     */
    fun deleteVehicle(vehicleId: Int) =
        request({ Rest.deleteVehicleSuspend(login, vehicleId) }) { _vehicleDeleted.value = vehicleId }

    private fun <T> request(call: suspend () -> retrofit2.Response<T>, onSuccess: (T?) -> Unit) {
        viewModelScope.launch {
            when (val result = BaseRepository.safeApiCall(call)) {
                is HttpResult.Success -> onSuccess(result.data)
                is HttpResult.Error -> _requestError.value = result.parkeonApiError
            }
        }
    }
}
