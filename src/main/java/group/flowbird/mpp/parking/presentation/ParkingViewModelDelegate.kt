package group.flowbird.mpp.parking.presentation

import android.location.Location
import group.flowbird.mpp.model.customer.UserTypeCategory
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.pojo.map.pos.Pos
import group.flowbird.mpp.model.pojo.vehicle.IdentifiedVehicle
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.parking.domain.ParkingOrderResult
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 *  General delegate for ParkingsViewModel
 */
interface ParkingViewModelDelegate {
    /**
     * Nullable, so collectors must handle null emissions.
     */
    val parkingOptions: Flow<ParkingOptions?>
    /**
     * A separate stream from parkingOptions. Both are nullable, so each can be null without the
     * other being null.
     */
    val selectedParkingOptions: Flow<ParkingOptions?>
    /**
     * The result type is nullable, so collectors must handle null emissions as well as a
     * ParkingOrderResult.
     */
    val parkingOrderResult: Flow<ParkingOrderResult?>
    /**
     * Errors come on a stream separate from the results. Its type is nullable, so an emission may
     * carry no error, and collectors must not treat every emission as a failure.
     */
    val requestError: Flow<ParkeonApiError?>

    /**
     *  Setups new parking with pos
     */
    fun initParking(
        pos: Pos,
        vehicle: IdentifiedVehicle?,
        currentLocation: Location?,
        isForce: Boolean = false,
    )

    /**
     *  Initialization of Duplicate ticket parking order confirmation screen
     */
    fun initDuplicateTicketParking(
        pos: Pos,
        vehicle: IdentifiedVehicle,
        currentLocation: Location?,
        isForce: Boolean = true
    )

    /**
     *  Handles parking options, optionally for the given pos
     */
    fun handleParkingOptions(
        isForce: Boolean = false,
        noParkingRightsCheck: Boolean = false,
        pos: Pos? = null,
    )

    /**
     *  Initialization of ParkingByTime order confirmation screen
     */
    fun initParkingOrderConfirmation(
        order: Order,
        isForce: Boolean = false,
        noParkingRightsCheck: Boolean = false
    )

    /**
     *  Request new ParkingOptions with updated Order (or StartTime)
     */
    fun updateParkingOptions(time: LocalDateTime?, isForce: Boolean = false)

    /**
     *   Initialization of ParkingByPlace order confirmation screen
     */
    fun initParkingBySpace(
        order: Order,
        startTime: String? = null,
        space: String? = null,
        noParkingRightsCheck: Boolean
    )

    /**
     *  Overwrites the user type category
     */
    fun setUserTypeCategory(category: UserTypeCategory)

}
