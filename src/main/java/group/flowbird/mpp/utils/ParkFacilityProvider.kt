/*
 * Keeps the facility list in three layers: a field, a JSON copy in the app preferences, and the
 * server. Every lookup goes through readParkFacilityList. It fills the field from the preferences
 * and, while the list is empty, starts a background download that later fills both the field and
 * the preferences.
 */
package group.flowbird.mpp.utils

import android.content.Context
import android.location.Location

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import group.flowbird.mpp.di.FlowbirdRepository
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.rest.Rest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The park facilities (cities) of the service, kept on the device. Reading an empty list starts
 * loading it from the server, so a later read finds it.
 */
class ParkFacilityProvider(context: Context) {

    private val preferences = context.getParkeonSharedPreference()
    /**
     * SupervisorJob keeps a failed download from cancelling the scope, so a later empty read can
     * launch another.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()

    @Volatile
    private var parkFacilities: List<ParkFacility>? = null

    @Volatile
    private var loading = false

    fun readParkFacilityList(): List<ParkFacility> {
        // Once set, even to an empty list, the field is used and the preferences are not read
        // again; unreadable JSON counts as empty.
        val list = parkFacilities ?: preferences.getString(PREFERENCE_KEY, null)
            ?.let { runCatching { gson.fromJson<List<ParkFacility>>(it, LIST_TYPE) }.getOrNull() }
            .orEmpty()
            .also { parkFacilities = it }
        // The caller gets the empty list now; only later reads see the downloaded facilities.
        if (list.isEmpty()) load()
        return list
    }

    fun getParkByCode(parkCode: Int?): ParkFacility? =
        parkCode?.let { code -> readParkFacilityList().firstOrNull { it.parkCode == code } }

    /** The first facility in the customer's favourite country, if any. */
    fun getParkFacilityByFavouriteCountry(flowbirdRepository: FlowbirdRepository): ParkFacility? {
        val countryCode = flowbirdRepository.accountRepository.currentCustomer?.favouriteCountryCode ?: return null
        return readParkFacilityList().firstOrNull { countryCode.equals(it.country, ignoreCase = true) }
    }

    /**
     * The facility whose centre is nearest to the location; without a location, the first one
     * (the default facility).
     */
    fun getParkFacilityBeside(location: Location?): ParkFacility? {
        val list = readParkFacilityList()
        location ?: return list.firstOrNull()
        // Keeps the facility with the smallest distance in metres, which distanceBetween writes
        // into the one-element array; an empty list gives null.
        return list.minByOrNull { facility ->
            FloatArray(1).also {
                Location.distanceBetween(location.latitude, location.longitude, facility.latitude, facility.longitude, it)
            }[0]
        }
    }

    private fun load() {
        // One download at a time; finally clears the flag, so a failure lets the next empty read
        // try again.
        if (loading) return
        loading = true
        scope.launch {
            try {
                val response = Rest.searchParkFacilities(null)
                // A failed or empty answer leaves the current list and the stored copy unchanged.
                response.body()?.takeIf { response.isSuccessful && it.isNotEmpty() }?.let {
                    parkFacilities = it
                    preferences.edit().putString(PREFERENCE_KEY, gson.toJson(it)).apply()
                }
            } catch (e: Exception) {
                BkLog.e(TAG, "park facilities not loaded", e)
            } finally {
                loading = false
            }
        }
    }

    private companion object {
        const val TAG = "ParkFacilityProvider"
        const val PREFERENCE_KEY = "park_facility_list"
        val LIST_TYPE = object : TypeToken<List<ParkFacility>>() {}.type
    }
}
