/*
 * Pairs an order id with its fine response as an OrderModel.
 */
package group.flowbird.mpp.model.pojo

import group.flowbird.mpp.model.order.OrderModel
import group.flowbird.mpp.model.pojo.fine.FineResponse

data class FineOrder(
    override val id: String,
    val fineResponse: FineResponse
) : OrderModel
