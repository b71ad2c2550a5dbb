/*
 * Wraps the injected HKDao with suspend pass-through methods for HKZone districts and HKPos
 * records, and adds updatePoses, which pages through the remote HKPos listing for one park. Each
 * fetched page starts two concurrent child coroutines: one bulk-inserts the returned records and
 * the other deletes the listed ids. The loop advances using the page counts the server reports,
 * and the callback runs only after every page's database work has finished.
 */
package group.flowbird.mpp.db

import android.util.Log
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class HKRepository @Inject constructor(private val dao: HKDao) : BaseRepository() {

    suspend fun insertDistrict(hkZone: HKZone) {
        dao.insertDistrict(hkZone)
    }

    suspend fun insertAllDistricts(hkZone: List<HKZone>) {
        dao.insertAllDistricts(hkZone)
    }

    suspend fun updateDistrict(hkZone: HKZone) {
        dao.updateDistrict(hkZone)
    }

    suspend fun deleteDistrict(hkZone: HKZone) {
        dao.deleteDistrict(hkZone)
    }

    suspend fun deleteAllDistricts() {
        dao.deleteAllDistricts()
    }

    suspend fun getDistrict(zoneNumber: String): HKZone? {
        return dao.getDistrict(zoneNumber)
    }

    suspend fun getAllDistricts(): List<HKZone> {
        return dao.getAllDistricts()
    }

    suspend fun insertPos(hkPos: HKPos) {
        dao.insertPos(hkPos)
    }

    suspend fun insertAllPoses(hkPos: List<HKPos>) {
        dao.insertAllPoses(hkPos)
    }

    suspend fun updatePos(hkPos: HKPos) {
        dao.updatePos(hkPos)
    }

    suspend fun deletePos(hkPos: HKPos) {
        dao.deletePos(hkPos)
    }

    suspend fun deletePosById(id: String) {
        dao.deletePosById(id)
    }

    suspend fun deleteAllPoses() {
        dao.deleteAllPoses()
    }

    suspend fun getPos(hkPosId: String): HKPos? {
        return dao.getPos(hkPosId)
    }

    suspend fun getAllPoses(): List<HKPos> {
        return dao.getAllPoses()
    }


    /**
     * Runs in a fresh IO scope that no caller lifecycle cancels, so the returned Job is the only
     * handle for stopping it. onComplete runs on an IO thread and only on success, while any
     * failure is only logged.
     */
    fun updatePoses(parkId: Long, onComplete: () -> Unit): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            try {
                var page = 1
                val pageSize = 500
                // Starting at 1 makes the loop run at least once before the server's real page
                // count is known.
                var totalPages = 1
                // Fetch page after page until the last reported page has been processed
                coroutineScope { while (page <= totalPages) {
                    val result = safeApiCallPaged { Rest.getHKParkingSpacesJSON(parkId, page, pageSize) }
                    // Throwing leaves the loop and reaches the catch below, so onComplete is
                    // skipped.
                    when (result) {
                        is HttpResult.Error -> throw IllegalStateException(result.parkeonApiError.rawMessage)
                        is HttpResult.Success -> result.data?.let {
                            // Both launches run alongside each other and alongside the next page
                            // request.
                            launch {
                                it.response?.posList?.let { poses -> insertAllPoses(poses) }
                            }
                            launch {
                                it.response?.posListForDelete?.forEach { pos -> deletePosById(pos) }
                            }
                            totalPages = it.pages
                            // The next page comes from the server's currentPage. For example,
                            // pages=3 and currentPage=3 give page 4, which ends the loop.
                            page = it.currentPage + 1
                        }
                    }
                    if (totalPages < page) {
                        // Waits for every page's insert and delete children before signalling
                        // completion.
                        coroutineContext[Job]?.children?.toList()?.joinAll()
                        onComplete.invoke()
                    }
                } }
            } catch (e: Exception) {
                Log.e("PosDownload", "error: ${e.message}", e)
            }
        }
    }

}
