package group.flowbird.mpp.parking.domain

import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.parking.data.repository.ParkingRepository
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.utils.ParkFacilityIdGrabber
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import javax.inject.Inject

/**
 * Parking use cases on an order: the options of its POS for its car, and its creation.
 */
class ParkingInteractor @Inject constructor(private val parkingRepository: ParkingRepository) {

    /**
     * The POS is read from the order's area link; an order without one gets an error result.
     */
    suspend fun getParkingOptions(
        order: Order,
        language: String,
        vehicleCategory: String?,
        startTime: String?,
        space: String?,
        noParkingRightsCheck: Boolean
    ): HttpResult<ParkingOptions> {
        val grabber = ParkFacilityIdGrabber(order.area.pndUrl)
        val parkFacilityId = grabber.grabParkFacilityIdNumber()
        val posNumber = grabber.grabPosNumber()
        if (parkFacilityId == null || posNumber == null) {
            return HttpResult.Error(ParkeonApiError(IllegalArgumentException("No POS in the order")))
        }
        return parkingRepository.getParkingOptions(
            parkFacilityId, posNumber, language, order.car?.plate,
            vehicleCategory ?: order.car?.category, startTime, space, noParkingRightsCheck
        )
    }

    suspend fun createOrder(order: Order): HttpResult<OrderConfirmation> = parkingRepository.createOrder(order)
}
