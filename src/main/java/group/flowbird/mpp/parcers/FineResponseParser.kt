/*
 * Reads the FineResponse part of an order entry into a FineResponse. It collects a flat set of
 * span items and a park facility link. It also gets the vehicle through VehicleParser and the
 * payment methods through PaymentMethodsParser, both started from node. The base class receives
 * the FineResponse XPath together with the root node.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.pojo.fine.FineResponse
import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle
import group.flowbird.mpp.utils.XhtmlUtils
import org.w3c.dom.Node

class FineResponseParser(rootNode: Node) :
    AParser<FineResponse>(
        "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/FineResponse']",
        rootNode
    ) {
    override fun parse(): FineResponse {
        val fineLegalId = getStringContentFromSpanItem(node, "fineLegalId")
        val fineId = getStringContentFromSpanItem(node, "fineId")
        val city = getStringContentFromSpanItem(node, "city")
        val timezone = getStringContentFromSpanItem(node, "timezone")
        val timestamp = getStringContentFromSpanItem(node, "timestamp")
        val statementStreetAddress = getStringContentFromSpanItem(node, "statementStreetAddress")
        val statementDateTime = getStringContentFromSpanItem(node, "statementDateTime")
        val validityDateTime = getStringContentFromSpanItem(node, "validityDateTime")
        // Unlike the span items around it, reducedDateTime may be null.
        val reducedDateTime = getStringContentFromSpanItemOrNull(node, "reducedDateTime")
        val fineAmount = getStringContentFromSpanItem(node, "fineAmount")
        val fineDiscountAmount = getStringContentFromSpanItem(node, "fineDiscountAmount")
        val fineAlreadyPaidAmount = getStringContentFromSpanItem(node, "fineAlreadyPaidAmount")
        val totalAmount = getStringContentFromSpanItem(node, "totalAmount")
        val currency = getStringContentFromSpanItem(node, "currency")
        // The path is absolute, so the anchor is found from the document root whatever node is. No
        // matching anchor gives a null link, and under DOM rules an anchor without href gives an
        // empty string.
        val parkFacilityElement = XhtmlUtils.getElementForXpath(
            "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/FineResponse']/a[@class='parkFacility']",
            node
        )
        val parkFacilityLink = parkFacilityElement?.getAttribute("href")
        val vehicle: OrderVehicle = VehicleParser(node).parse()
        val paymentMethods: ArrayList<PaymentMethod> = PaymentMethodsParser(node).parse()
        // This value becomes a Boolean below by exact comparison: only the string "true" yields
        // true, while null, "True" or "1" all yield false.
        val suggestTokenization = getStringContentFromSpanItemOrNull(node, "suggestTokenization")

        return FineResponse(
            fineLegalId,
            fineId,
            city,
            timezone,
            timestamp,
            statementStreetAddress,
            statementDateTime,
            validityDateTime,
            reducedDateTime,
            fineAmount,
            fineDiscountAmount,
            fineAlreadyPaidAmount,
            totalAmount,
            currency,
            vehicle,
            paymentMethods,
            suggestTokenization == "true",
            parkFacilityLink
        )
    }
}
