package group.flowbird.mpp.dialogs

import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import kotlinx.coroutines.CoroutineScope

/**
 * After a purchase: reloads the ongoing sessions, so that the new ticket is counted at once.
 */
class FinishDialogCoroutine(private val activity: AbstractActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BaseRepository.safeApiCall { Rest.getParkingSessions(ParkingSessionMode.ACTIVE) }
        if (result is HttpResult.Success) activity.flowbirdRepository.accountRepository.parkingSessions = result.data
    }
}
