/*
 * Deletes the current e-purse account through the repository and reports the outcome through
 * deleteResult.
 */
package group.flowbird.mpp.epurse.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import javax.inject.Inject
import kotlinx.coroutines.launch

class EPurseSettingsViewModel @Inject constructor(private val repository: EPurseRepository
) : ViewModel() {

    val deleteResult = SingleLiveEvent<HttpResult<Unit>>()

    fun deleteEpurse() {
        viewModelScope.launch {
            // A null account uid skips the request and yields an Error wrapping
            // IllegalStateException, so observers get one result either way.
            deleteResult.value = repository
                .account
                .uid
                ?.let { repository.deleteEpurse(resourceUid = it) }
                ?: HttpResult.Error(error = ParkeonApiError(IllegalStateException("account.uid cannot be null")))

        }
    }


}
