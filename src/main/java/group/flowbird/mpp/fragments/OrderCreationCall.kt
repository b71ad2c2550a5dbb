/*
 * Defers order creation until invoked, then sends the order together with the order id from the
 * confirmation JSON given at construction.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.rest.Rest
import retrofit2.Response

internal class OrderCreationCall(
	private val order: Order,
	private val json: OrderConfirmationJson
) {

	suspend operator fun invoke(): Response<OrderConfirmationJson> =
		Rest.orderCreateSuspend(order, json.orderId)
}
