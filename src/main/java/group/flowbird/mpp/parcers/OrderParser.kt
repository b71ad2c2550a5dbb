/*
 * Pairs the order id from the entry title with the FineResponse parsed from the same root node
 * into a FineOrder; a missing title raises IllegalArgumentException.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.pojo.FineOrder
import group.flowbird.mpp.utils.XhtmlUtils
import org.w3c.dom.Node

class OrderParser(rootNode: Node) : AParser<FineOrder>(rootNode) {
    override fun parse(): FineOrder {
        val orderId = XhtmlUtils.getStringContentFromElementByXpath("/entry/title", node) ?: throw IllegalArgumentException("No Order ID")
        val response = FineResponseParser(node).parse()

        return FineOrder(orderId, response)
    }
}
