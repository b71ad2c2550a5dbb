/*
 * Runs each lookup in viewModelScope through BaseRepository.safeApiCall and publishes the outcome
 * on one of four LiveData. The poses found by park and zone code go to posLiveData, those of a
 * country search to posByCountryLiveData, and onError splits failures between callPosError and
 * callError.
 */
package group.flowbird.mpp.viewModel.zone_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Looks a zone up by the code the user typed: in a park facility, or (NL/BE post payment) in a
 * country. An empty answer means the code is unknown; a 404 is reported as an unknown zone too.
 */
class ManualZoneEnterViewModel @Inject constructor() : ViewModel() {

    private val posByCountry = MutableLiveData<List<Pos>?>()
    private val pos = MutableLiveData<List<Pos>?>()
    /**
     * Carries no data; each Unit set on it only signals a 404 answer.
     */
    private val posError = MutableLiveData<Unit>()
    private val error = MutableLiveData<ParkeonApiError?>()

    val posByCountryLiveData: LiveData<List<Pos>?> = posByCountry
    val posLiveData: LiveData<List<Pos>?> = pos
    val callPosError: LiveData<Unit> = posError
    val callError: LiveData<ParkeonApiError?> = error

    fun getPos(parkCode: Int, zoneCode: Int, language: String?) {
        viewModelScope.launch {
            // The zone code is sent as text; a success whose body is null sets null on
            // posLiveData.
            when (val result = BaseRepository.safeApiCall { Rest.getPos(parkCode, zoneCode.toString(), language) }) {
                is HttpResult.Success -> pos.value = result.data?.poses
                is HttpResult.Error -> onError(result)
            }
        }
    }

    fun getPosByCountry(label: String, countryCode: String?) {
        viewModelScope.launch {
            // A null country code is sent as an empty string.
            when (val result = BaseRepository.safeApiCall { Rest.api.getPosesByCountry(label, countryCode.orEmpty()) }) {
                is HttpResult.Success -> posByCountry.value = result.data
                is HttpResult.Error -> onError(result)
            }
        }
    }

    private fun onError(result: HttpResult.Error) {
        // Any status other than 404 goes to callError with the result's ParkeonApiError.
        if (result.code == 404) posError.value = Unit else error.value = result.parkeonApiError
    }
}
