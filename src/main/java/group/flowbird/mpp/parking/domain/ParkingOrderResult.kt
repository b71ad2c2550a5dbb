package group.flowbird.mpp.parking.domain

import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions

/**
 * Where a parking set-up ended: the options of the POS are known (the user picks a product), or
 * the order was created (the user confirms and pays).
 */
sealed class ParkingOrderResult {
    data class OptionsLoaded(val options: ParkingOptions) : ParkingOrderResult()
    data class OrderCreated(val confirmation: OrderConfirmation) : ParkingOrderResult()
}
