package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.customer.CardPayment
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * The card types a payment method accepts (its cardTypeAccepted list), with blank occurrence and date.
 */
class PaymentCardParser(rootNode: Node) : AParser<ArrayList<CardPayment>>(rootNode) {
    override fun parse(): ArrayList<CardPayment> {
        val cardNodes = XPathFactory.newInstance().newXPath()
            .evaluate("ul[@itemprop='cardTypeAccepted']/li", node, XPathConstants.NODESET) as NodeList
        return ArrayList((0 until cardNodes.length).map { CardPayment(cardNodes.item(it).textContent, "", "") })
    }
}
