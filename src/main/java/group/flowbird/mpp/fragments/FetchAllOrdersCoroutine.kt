/*
 * Wraps one suspending Rest call for orders in ACTIVE mode and returns the raw Retrofit response
 * unchanged.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.rest.Rest
import retrofit2.Response

class FetchAllOrdersCoroutine {
    suspend fun fetchAllOrders(): Response<List<SearchOderItemJson>> =
        Rest.getAllOrders(ParkingSessionMode.ACTIVE)
}
