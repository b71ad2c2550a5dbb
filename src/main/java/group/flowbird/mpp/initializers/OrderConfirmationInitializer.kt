/*
 * Fills an OrderConfirmation from an XML order entry by running XPath queries against the
 * Document. initBusinessObject reads the order id and platform first. It then reads ticket,
 * vehicle, area, duration, date and alert details from the Order block matched without a position
 * predicate. Status, amounts, the transaction and the payment methods come from the last Order
 * block, and a note from the ParkingTicket block. Each payment method gathers its accepted card
 * types, which payment-security entries then overwrite by name. Any exception ends parsing early,
 * is logged and reported, and the partly filled object is still returned.
 */
package group.flowbird.mpp.initializers

import group.flowbird.mpp.analytics.CrashlyticsManager
import group.flowbird.mpp.model.Area
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.customer.CardPayment
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.order.Transaction
import group.flowbird.mpp.reimpl.webservices.initializer.Initializer
import group.flowbird.mpp.utils.BkLog
import group.flowbird.mpp.utils.DateUtils
import group.flowbird.mpp.utils.XhtmlUtils
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Open, with extractPaymentMethods protected and open, so a subclass can change how payment
 * methods are read while keeping the rest of the parsing.
 */
open class OrderConfirmationInitializer : Initializer<OrderConfirmation, Document> {

    companion object {
        /**
         * Class.toString adds a "class " prefix, so the tag reads like "class
         * group.flowbird.mpp.initializers.OrderConfirmationInitializer" and not the simple name.
         */
        private val TAG = OrderConfirmationInitializer::class.java.toString()
    }

    /**
     * Each li under the cardTypeAccepted list becomes a CardPayment holding only its text as the
     * name, with empty strings in the other two fields. If the query does not yield a NodeList, an
     * empty list comes back and the security pass is skipped.
     */
    @Throws(XPathExpressionException::class)
    private fun serializeAcceptedCards(node: Node): ArrayList<CardPayment> {
        val cardPayments = ArrayList<CardPayment>()

        val nodesCardTypes = XhtmlUtils.XPathInstance.evaluate("ul[@itemprop='cardTypeAccepted']/li", node, XPathConstants.NODESET)
        if(nodesCardTypes is NodeList) {
            for (j in 0 until nodesCardTypes.length) {
                val cardType = nodesCardTypes.item(j)
                cardPayments.add(CardPayment(cardType.textContent, "", ""))
            }

            // This must run after the list is filled, because serializePaymentSecurity matches its
            // entries against the card names collected above.
            serializePaymentSecurity(node, cardPayments)
        }

        return cardPayments
    }

    /**
     * Every query is relative to the ticket-order element. Category comes from that element's own
     * class attribute, the same attribute initBusinessObject uses for the product type.
     */
    private fun serializeArea(ticketElement: Element): Area {
        val area = Area()
        area.pndUrl = XhtmlUtils.getStringContentFromElementByXpath("a[@class='pos']", ticketElement)
        serializeCoordinates(area, XhtmlUtils.getElementForXpath("div[@itemprop='geo']", ticketElement))
        XhtmlUtils.getElementForXpath("span[@itemprop='posLabel']", ticketElement)?.let {
            area.setLabel(it.textContent, it)
        }
        XhtmlUtils.getElementForXpath("span[@itemprop='posNumber']", ticketElement)?.let {
            area.setZoneNumber(it.textContent, it)
        }
        area.countryCode = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='country']", ticketElement)
        val cat = XhtmlUtils.getStringContentFromAttrByXpath("@class", ticketElement)
        cat?.let { area.setCategory(it) }
        return area
    }

    /**
     * A null vehicle element yields a Car with nothing set.
     */
    private fun serializeCar(vehicleElement: Element?): Car {
        val car = Car()
        if (vehicleElement != null) {
            XhtmlUtils.getElementForXpath("span[@itemprop='plate']", vehicleElement)?.let { car.setPlate(it.textContent, it) }
            XhtmlUtils.getElementForXpath("span[@itemprop='country']", vehicleElement)?.let { car.setCountryPlate(it.textContent, it) }
            // When the label span is absent, the label is set to the empty string instead of being
            // left untouched.
            XhtmlUtils.getElementForXpath("span[@itemprop='label']", vehicleElement)?.let { car.setLabel(it.textContent, it) }?: car.setLabel("")
            XhtmlUtils.getElementForXpath("span[@itemprop='category']",vehicleElement)?.let { car.setCategory(it.textContent, it) }
        }
        return car
    }

    /**
     * An absent attribute leaves the coordinate unchanged, while a present but unparsable one
     * becomes 0. For example, "48.85" gives 48.85f, but "n/a" gives 0.0f.
     */
    private fun serializeCoordinates(area: Area, locElement: Element?) {
        if (locElement != null) {
            XhtmlUtils.getStringContentFromAttrByXpath("meta[@itemprop='latitude']/@content", locElement)?.let {
                area.latitude = it.toFloatOrNull() ?: 0.0f
            }
            XhtmlUtils.getStringContentFromAttrByXpath("meta[@itemprop='longitude']/@content", locElement)?.let {
                area.longitude = it.toFloatOrNull() ?: 0.0f
            }
        }
    }

    /**
     * Reads the i-th payment-method li. Scalar fields come from its attributes, with uuid taken
     * from the "uid" attribute. Card types come from the li's child lists.
     */
    @Throws(XPathExpressionException::class)
    private fun serializePaymentMethod(paymentMethodsNode: NodeList, i: Int): PaymentMethod {

        val pMethodNode = paymentMethodsNode.item(i)
        val attrs = pMethodNode.attributes

        return PaymentMethod(
                className = XhtmlUtils.getStringContentFromAttr(attrs, "class"),
                psp = XhtmlUtils.getStringContentFromAttr(attrs, "psp"),
                id = XhtmlUtils.getStringContentFromAttr(attrs, "id"),
                status = XhtmlUtils.getStringContentFromAttr(attrs, "status"),
                cardTypes = serializeAcceptedCards(pMethodNode),
                uuid = XhtmlUtils.getStringContentFromAttr(attrs, "uid"),
                balance = XhtmlUtils.getStringContentFromAttr(attrs, "balance")?.toDoubleOrNull()
        )

    }

    /**
     * Overwrites entries of cardPayments in place, so the caller's list carries the security
     * details afterwards.
     */
    @Throws(XPathExpressionException::class)
    private fun serializePaymentSecurity(node: Node, cardPayments: ArrayList<CardPayment>) {
        // Uses a fresh XPath object for this query, not the shared XhtmlUtils.XPathInstance.
        val evaluate = XPathFactory.newInstance().newXPath().evaluate("ul[@itemprop='paymentSecurity']/li/ul[@itemprop='cardType']/li", node, XPathConstants.NODESET)
        if (evaluate != null && evaluate is NodeList) {
            val nodeList = evaluate as NodeList?
            val nodeCount = nodeList!!.length
            for (i in 0 until nodeCount) {
                val node = nodeList.item(i)
                if (node != null && node is Element) {
                    val nodeElement = node as Element?
                    val id = nodeElement!!.getAttribute("id")
                    val occurence = nodeElement.getAttribute("occurence")
                    val value = nodeElement.textContent
                    // Every accepted card whose name equals the id is replaced by a new
                    // CardPayment. Ids with no matching card are ignored. When two security
                    // entries share an id, the later one wins.
                    for (j in cardPayments.indices) {
                        val cardPayment = cardPayments[j]
                        if (id == cardPayment.cardName) {
                            cardPayments[j] = CardPayment(id, occurence, value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to TransactionInitializer over the whole document, not over one Order block.
     */
    private fun serializeTransaction(source: Document ): Transaction {
        return Transaction().also {
            TransactionInitializer().initBusinessObject(it, source)
        }
    }

    /**
     * Reads from the last Order block, both for the raw ul element kept on the confirmation and
     * for its li children.
     */
    @Throws(XPathExpressionException::class)
    protected open fun extractPaymentMethods(orderConfirmation: OrderConfirmation, source : Document) {
        orderConfirmation.paymentMethodsElement = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/ul[@itemprop='paymentMethods']", source)
        // The cast throws if the result is not a NodeList. That exception reaches the catch in
        // initBusinessObject.
        val nodes = XhtmlUtils.XPathInstance.evaluate("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/ul[@itemprop='paymentMethods']/li", source, XPathConstants.NODESET) as NodeList
        // All methods are built before any is added, so a failure on one li adds none of them.
        val paymentMethods = (0 until nodes.length).map {
            serializePaymentMethod(nodes, it)
        }
        paymentMethods.forEach { orderConfirmation.addPaymentMethod(it) }
    }

    /**
     * Mutates the given confirmation and returns that same instance. Fields whose elements are
     * missing keep their previous values, except plain assignments such as country, which receive
     * the query's result directly.
     */
    override fun initBusinessObject(orderConfirmation: OrderConfirmation, source: Document) : OrderConfirmation {
        try {
            orderConfirmation.apply {

                setOrderId(XhtmlUtils.getStringContentFromElementByXpath("/entry/title", source))
                platform = XhtmlUtils.getStringContentFromElementByXpath("/entry/content/div/span[@itemprop='platform']", source)

                // This block reads the Order matched without [last()], while the block further
                // down reads the last Order. With several Order blocks, the two can come from
                // different orders.
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']", source)?.let { elementOrder ->

                    XhtmlUtils.getElementForXpath("div[@itemtype='http://parkeon.com/ParkingTicketOrder']", elementOrder)?.let { elementOrderTicket ->
                        XhtmlUtils.getStringContentFromAttrByXpath("@class", elementOrderTicket)?.let {
                            setProductType(it)
                        }

                        setCity(XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='city']", elementOrderTicket))
                        country = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='country']", elementOrderTicket)
                        status = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='usertype']", elementOrderTicket)
                        statusLabel = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='usertypeLabel']", elementOrderTicket)
                        usertypeExpirationDate = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='usertypeExpirationDate']", elementOrderTicket)
                        space = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='space']", elementOrderTicket)
                        produtRealName = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='productName']", elementOrderTicket)
                        productName = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='productLabel']", elementOrderTicket)
                        posAlternateName = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='posAlternateName']", elementOrderTicket)
                        posNumber = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='posNumber']", elementOrderTicket)
                        hidePos = XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='hidePos']", elementOrderTicket)
                        posLabel = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='posLabel']", elementOrderTicket)
                        posAddress = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='posAddress']", elementOrderTicket)

                        // The parkFacility link's href is stored together with the element it came
                        // from.
                        XhtmlUtils.getElementForXpath("a[@class='parkFacility']", elementOrderTicket)?.let {
                            setParkFacility(XhtmlUtils.getStringContentFromAttrByXpath("@href", it), it)
                        }

                        car = serializeCar(XhtmlUtils.getElementForXpath("div[@itemprop='vehicle']", elementOrderTicket))
                        // Area is parsed from the same ticket-order element as the fields above,
                        // not from the response block.
                        area = serializeArea(elementOrderTicket)
                    }

                    XhtmlUtils.getElementForXpath("div[@itemtype='http://parkeon.com/ParkingTicketResponse']", elementOrder)?.let { elementParkingTicket ->
                        XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='paidDuration']", elementParkingTicket)?.let {
                            // Each duration text goes through XhtmlUtils.getDuration, and an
                            // absent span leaves the previous holder in place.
                            paidDateHolder = XhtmlUtils.getDuration(it)
                        }

                        XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='paidAndFreeDuration']", elementParkingTicket)?.let {
                            paidAndFreeDateHolder = XhtmlUtils.getDuration(it)
                        }

                        XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='duration']", elementParkingTicket)?.let {
                            durationDateHolder = XhtmlUtils.getDuration(it)
                        }

                        // Start and end times are parsed only when a timezone is present, because
                        // DateUtils needs it. Without one, beginningDate and endingDate are never
                        // set.
                        timeZone = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='timezone']", elementParkingTicket)
                        timeZone?.let { timeZone ->

                            XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='startTime']", elementParkingTicket)?.let {
                                beginningDate = DateUtils.getDateFromString(it, timeZone)
                            }

                            XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='endTime']", elementParkingTicket)?.let {
                                endingDate = DateUtils.getDateFromString(it, timeZone)
                            }

                        }
                        // Assigned unconditionally, unlike the let-guarded fields around it.
                        isSuggestTokenization = XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='suggestTokenization']", elementParkingTicket)


                        XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='currency']", elementParkingTicket)?.let {
                            setCurrency(it)
                        }

                        // Confirmation and reminder alert elements are looked up only inside the
                        // SMS entry of the alert proposals list.
                        XhtmlUtils.getElementForXpath("ul[@class='alertProposals']/li[@class='SMS']", elementParkingTicket)?.let { node ->
                            XhtmlUtils.getElementForXpath("ul/li[@class='confirmation']", node)?.let {
                                confirmationAlertElement = it
                            }
                            XhtmlUtils.getElementForXpath("ul/li[@class='reminder']", node)?.let {
                                reminderAlertElement = it
                            }
                        }

                        withdrawalMessage = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='withdrawalMessage']", elementParkingTicket)
                    }

                }

                // Only the last Order block supplies status, fees, amounts, the transaction and
                // the payment methods. If no Order block exists, none of these is read.
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order'][last()]", source)?.let { elementOrder ->

                    XhtmlUtils.getStringContentFromAttrByXpath("@status", elementOrder )?.let { orderStatus = it }

                    XhtmlUtils.getElementForXpath("div[@itemtype='http://parkeon.com/ParkingTicketResponse']", elementOrder )?.let { elementParkingTicket ->

                        serviceFeeAmount = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='serviceFeeAmount']", elementParkingTicket)
                        newServiceFeeAmount = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='newServiceFeeAmount']", elementParkingTicket)
                        XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='newPaidDuration']", elementParkingTicket)?.let {
                            newPaidDuration = XhtmlUtils.getDuration(it)
                        }
                        setFitPreAuthWarning(XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='fitPreAuthWarning']", elementParkingTicket))

                        // The names cross over here: setTotalAmount receives newTotalAmount, while
                        // setAmount receives totalAmount.
                        setTotalAmount(XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='newTotalAmount']", elementParkingTicket))
                        setAmount(XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='totalAmount']", elementParkingTicket))
                        parkingAmount = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='parkingAmount']", elementParkingTicket)
                        additionsAmount = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='additionsAmount']", elementParkingTicket)
                        setFpsActive(XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='fpsActive']", elementParkingTicket))
                        confirmationTheme = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='confirmationTheme']", elementParkingTicket)
                        setExtendable(XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='isExtendable']", elementParkingTicket))
                        setEndTimeChanged(XhtmlUtils.getBooleanContentFromElementByXpath("span[@itemprop='endTimeChanged']", elementParkingTicket))

                    }

                    // These two steps run only when a last Order block exists, and they read the
                    // whole document through their own absolute paths.
                    transaction = serializeTransaction(source)
                    // This is a virtual call, so a subclass override takes effect here.
                    extractPaymentMethods(orderConfirmation, source)
                }

                // The ParkingTicket block is separate from the Order blocks. Its totalAmount is
                // stored as prevSessionsTotalAmount and does not touch the order's own amounts.
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/ParkingTicket']", source)?.let {
                    note = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='note']", it)
                    // The purpose text, which may be null, is mapped to a NoteCategory through
                    // getByTypeId.
                    noteCategory = NoteCategory.getByTypeId(XhtmlUtils.getStringContentFromElementByXpath("ul[@itemprop='noteList']/li[@class='purpose']", it))

                    prevSessionsTotalAmount = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='totalAmount']", it)
                }

            }


        }catch (e: Exception) {
            // Any exception skips the remaining steps. Whatever was set before the failure stays
            // on the object.
            BkLog.e(TAG, "Order confirmation initialization error", e)
            CrashlyticsManager.report(e)
        }
        // The same instance is returned whether parsing succeeded or stopped early.
        return orderConfirmation
    }
}
