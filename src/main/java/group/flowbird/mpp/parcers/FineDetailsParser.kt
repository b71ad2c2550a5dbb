/*
 * Builds FineOrderDetails from an entry that holds a Fine div. Most fields come from that div, and
 * VehicleParser reads the vehicle from the same div. Card data (masked PAN, uid, card type) comes
 * from a Transaction div that is looked up separately. A missing order id, Fine div or Transaction
 * div raises IllegalArgumentException.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.pojo.fine.FineOrderDetails
import group.flowbird.mpp.model.pojo.fine.ParkingPlace
import group.flowbird.mpp.utils.XhtmlUtils
import org.w3c.dom.Node

class FineDetailsParser(rootNode: Node) : AParser<FineOrderDetails>(rootNode) {

    override fun parse(): FineOrderDetails {
        val orderId = XhtmlUtils.getStringContentFromElementByXpath("/entry/title", node) ?: throw IllegalArgumentException("No Order ID")
        val fineNode = XhtmlUtils.getElementForXpath(
            "/entry/content/div/div[@itemtype='http://parkeon.com/Fine']",
            node
        ) ?: throw IllegalArgumentException("No Fine node")
        val fineLegalId = getStringContentFromSpanItem(fineNode, "fineLegalId")
        val vehicle = VehicleParser(fineNode).parse()
        val city = getStringContentFromSpanItem(fineNode, "city")
        // A missing statement street address becomes an empty string, so ParkingPlace always
        // receives a non-null address.
        val statementAddress = getStringContentFromSpanItemOrNull(fineNode, "statementStreetAddress") ?: ""
        val parkingPlace = ParkingPlace(city, statementAddress)
        // Matches a Transaction div two levels below the content div, under any intermediate div,
        // and not under the Fine node.
        val transactionNode = XhtmlUtils.getElementForXpath(
            "/entry/content/div/div/div[@itemtype='http://parkeon.com/Transaction']",
            node
        ) ?: throw IllegalArgumentException("No Transaction node")
        val maskedPanNumber = getStringContentFromSpanItem(transactionNode, "maskedPANNumber")
        val uid = getStringContentFromSpanItem(transactionNode, "uid")
        val cardType = getStringContentFromSpanItem(transactionNode, "cardType")
        val fineAmount = getStringContentFromSpanItem(fineNode, "fineAmount")
        val totalAmount = getStringContentFromSpanItem(fineNode, "totalAmount")
        val paymentDate = getStringContentFromSpanItem(fineNode, "paymentDateTime")
        val timezone = getStringContentFromSpanItem(fineNode, "timezone")
        val currency = getStringContentFromSpanItem(fineNode, "currency")
        // The note may be null and is passed on unchanged.
        val note = getStringContentFromSpanItemOrNull(fineNode, "note")

        return FineOrderDetails(
            orderId, fineLegalId, vehicle, parkingPlace, maskedPanNumber, cardType, uid, fineAmount, totalAmount, timezone, paymentDate, currency, note
        )
    }
}
