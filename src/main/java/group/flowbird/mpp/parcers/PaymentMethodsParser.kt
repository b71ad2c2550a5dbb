/*
 * Turns each li under a paymentMethods ul beneath the given node into a PaymentMethod, keeping
 * document order. Most fields come from the li's attributes, and its cards come from
 * PaymentCardParser run on that li. When nothing matches, the result is an empty list.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.utils.XhtmlUtils
import javax.xml.xpath.XPathConstants
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class PaymentMethodsParser(rootNode: Node) :
    AParser<ArrayList<PaymentMethod>>(rootNode) {
    override fun parse(): ArrayList<PaymentMethod> {
        // The leading './' keeps this search relative to node, unlike the absolute paths in the
        // fine parsers.
        val methodNodes = XhtmlUtils.XPathInstance.evaluate(
            "./ul[@itemprop='paymentMethods']/li", node, XPathConstants.NODESET
        ) as NodeList
        val parsedMethods = ArrayList<PaymentMethod>()


        for (i in 0 until methodNodes.length) {
            val methodNode = methodNodes.item(i)
            val attrs = methodNode.attributes
            val type = XhtmlUtils.getStringContentFromAttr(attrs, "class")
            val psp = XhtmlUtils.getStringContentFromAttr(attrs, "psp")
            val id = XhtmlUtils.getStringContentFromAttr(attrs, "id")
            val status = XhtmlUtils.getStringContentFromAttr(attrs, "status")
            // The two-argument evaluate returns the XPath string value, so a missing token span
            // gives an empty string, not null.
            val token = XhtmlUtils.XPathInstance.evaluate("span[@itemprop='token']", methodNode)
            val uid = XhtmlUtils.getStringContentFromAttr(attrs, "uid")
            val cards = PaymentCardParser(methodNode).parse()

            parsedMethods.add(PaymentMethod(type, psp, id, status, cards, token, uid))
        }

        return parsedMethods
    }
}
