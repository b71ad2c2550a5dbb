/*
 * Runs the parking back-end calls through Rest. Each call is wrapped in
 * BaseRepository.safeApiCall, which yields an HttpResult. The options answer is mapped into
 * ParkingOptions before it is returned.
 */
package group.flowbird.mpp.parking.data.repository

import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.repository.BaseRepository
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.Rest
import retrofit2.awaitResponse

/**
 * Parking calls of the back end: the options of a POS and the creation of an order.
 */
class ParkingRepository(private val rest: Rest) {

    /**
     * On success, the remote body is mapped with ParkingOptions.from and the status code is kept.
     * A null body stays null. An error result is passed on as it is.
     */
    suspend fun getParkingOptions(
        parkFacilityId: String,
        posNumber: String,
        language: String,
        plate: String?,
        vehicleCategory: String?,
        startTime: String?,
        space: String?,
        noParkingRightsCheck: Boolean
    ): HttpResult<ParkingOptions> =
        when (val result = BaseRepository.safeApiCall {
            rest.getParkingOptions(
                parkFacilityId, posNumber, language, plate, vehicleCategory, startTime, space, noParkingRightsCheck
            )
        }) {
            is HttpResult.Success -> HttpResult.Success(result.data?.let { ParkingOptions.from(it) }, result.code)
            is HttpResult.Error -> result
        }

    /**
     * awaitResponse suspends until the Retrofit call answers, so the order call fits the
     * suspending safeApiCall like the options call does.
     */
    suspend fun createOrder(order: Order): HttpResult<OrderConfirmation> =
        BaseRepository.safeApiCall { rest.orderCreate(order).awaitResponse() }
}
