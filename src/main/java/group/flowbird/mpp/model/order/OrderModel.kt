package group.flowbird.mpp.model.order

/**
 * An order being prepared: a parking order or a fine payment.
 */
interface OrderModel {
    val id: String
}
