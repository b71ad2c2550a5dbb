/*
 * Builds a FineOrderConfirmation from an order entry. The order id comes from the entry title and
 * the status from the Order div. Currency, amounts, city, plate and an optional vehicle category
 * come from the FineResponse div nested inside the Order div. Paths that start with '/' are
 * absolute XPath, so they resolve from the document root whatever node is passed. A missing order
 * id, Order div or FineResponse div raises IllegalArgumentException.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.order.FineOrderConfirmation
import group.flowbird.mpp.utils.XhtmlUtils
import org.w3c.dom.Node

class FineConfirmationAlertDetailsParser(rootNode: Node) :
    AParser<FineOrderConfirmation>(rootNode) {

    /**
     * Reads one span item from the Vehicle div directly under the given node. With allowNull
     * false, any null outcome ends in IllegalArgumentException, including a missing Vehicle div,
     * so the caller's !! on the plate never meets null.
     */
    private fun getVehicleSpanItem(
        fineNode: Node,
        attrName: String,
        allowNull: Boolean
    ): String? {
        return XhtmlUtils.getElementForXpath(
            "./div[@itemtype='http://parkeon.com/Vehicle']",
            fineNode
        )
            ?.run {
                if (allowNull)
                    getStringContentFromSpanItemOrNull(this, attrName)
                else
                    getStringContentFromSpanItem(this, attrName)
            }
            ?: if (allowNull)
                null
            else throw IllegalArgumentException("No vehicle node at ${fineNode.localName}")
    }

    override fun parse(): FineOrderConfirmation {
        val orderId = XhtmlUtils.getStringContentFromElementByXpath("/entry/title", node)
            ?: throw IllegalArgumentException("No Order ID")
        val orderNode = XhtmlUtils.getElementForXpath(
            "/entry/content/div/div[@itemtype='http://parkeon.com/Order']",
            node
        ) ?: throw IllegalArgumentException("No Order node")
        val status = orderNode.getAttribute("status") ?: throw IllegalArgumentException("No order status")
        val fineResponseNode = XhtmlUtils.getElementForXpath(
            "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/FineResponse']",
            node
        ) ?: throw IllegalArgumentException("No FineResponse node")
        val currency = getStringContentFromSpanItem(fineResponseNode, "currency")
        val fineLegalId = getStringContentFromSpanItem(fineResponseNode, "fineLegalId")
        val city = getStringContentFromSpanItem(fineResponseNode, "city")
        val plate = getVehicleSpanItem(fineResponseNode, "plate", false)!!
        // Category is optional: it is null when either the Vehicle div or its category item is
        // absent.
        val category = getVehicleSpanItem(fineResponseNode, "category", true)
        val fineAmount = getStringContentFromSpanItem(fineResponseNode, "fineAmount")
        val totalAmount = getStringContentFromSpanItem(fineResponseNode, "totalAmount")

        return FineOrderConfirmation(
            orderId,  status, city, fineLegalId,plate, currency, fineAmount, totalAmount, category
        )
    }
}
