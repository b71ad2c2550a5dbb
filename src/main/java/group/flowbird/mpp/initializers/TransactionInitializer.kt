package group.flowbird.mpp.initializers

import group.flowbird.mpp.model.order.Transaction
import group.flowbird.mpp.reimpl.webservices.initializer.Initializer
import group.flowbird.mpp.utils.XhtmlUtils
import org.w3c.dom.Document

/**
 * Reads the payment transaction of an order answer: masked card number, card type and payment
 * method. A missing span leaves its field unchanged.
 */
class TransactionInitializer : Initializer<Transaction, Document> {

    override fun initBusinessObject(businessObject: Transaction, source: Document): Transaction {
        XhtmlUtils.getElementForXpath("/entry/content/div/div/div[@itemtype='http://parkeon.com/Transaction']", source)?.let {
            XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='maskedPANNumber']", it)?.let { value ->
                businessObject.maskedPAN = value
            }
            XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='cardType']", it)?.let { value ->
                businessObject.cardType = value
            }
            XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='paymentMethod']", it)?.let { value ->
                businessObject.paymentMethod = value
            }
        }
        return businessObject
    }
}
