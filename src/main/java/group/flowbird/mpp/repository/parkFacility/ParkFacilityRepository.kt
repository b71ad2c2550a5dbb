package group.flowbird.mpp.repository.parkFacility

import com.google.gson.Gson
import group.flowbird.mpp.db.parkFacility.dao.ParkFacilityDao
import group.flowbird.mpp.db.parkFacility.entity.ParkFacilityLocal
import group.flowbird.mpp.di.AccountRepository
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest

/**
 * The park facilities of the app, kept on the device once fetched.
 */
class ParkFacilityRepository(
    private val parkFacilityDao: ParkFacilityDao,
    private val accountRepository: AccountRepository
) : BaseRepository() {

    private val gson = Gson()

    /**
     * The user's default facility, or else the first one; null when none can be had.
     */
    suspend fun getDefaultParkFacility(): ParkFacility? {
        var facilities = parkFacilityDao.getAll().map { gson.fromJson(it.json, ParkFacility::class.java) }
        if (facilities.isEmpty()) {
            val result = safeApiCall { Rest.searchParkFacilities(null) }
            facilities = if (result is HttpResult.Success) result.data.orEmpty() else emptyList()
            parkFacilityDao.insertAll(facilities.map { ParkFacilityLocal(it.id, gson.toJson(it)) })
        }
        val defaultId = accountRepository.currentCustomer?.person?.defaultParkFacilityId
        return facilities.firstOrNull { it.id == defaultId } ?: facilities.firstOrNull()
    }
}
