package group.flowbird.mpp.initializers

import group.flowbird.mpp.analytics.CrashlyticsManager
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.model.NoteCategory
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.history.model.History
import group.flowbird.mpp.model.history.model.HistoryList
import group.flowbird.mpp.reimpl.webservices.initializer.Initializer
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.utils.BkLog
import group.flowbird.mpp.utils.DateUtils
import group.flowbird.mpp.utils.XhtmlUtils
import java.util.Currency
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.NodeList

class HistoryListInitializer : Initializer<HistoryList, Document> {

    /**
     * Builds the car list for row i, where i is 0-based and becomes doc[i + 1] in XPath. One Car
     * is created for each plate found. Labels and categories are then matched to cars by their
     * order: the n-th label or category found goes to the n-th car created.
     */
    private fun handleCarHistoryIfAny(history: History, i: Int, businessObject: Document) {
        try {
            val cars = ArrayList<Car>()
            val xPath = XPathFactory.newInstance().newXPath()
            val vehiclePlateNodes = xPath.evaluate(
                "/*/*/doc[${i + 1}]/arr[@name='vehiclePlate']",
                businessObject,
                XPathConstants.NODESET
            ) as NodeList
            if (vehiclePlateNodes.length > 0) {
                val vehiclePlate = vehiclePlateNodes.item(0)
                val nodes = vehiclePlate.childNodes
                val nodeLength = nodes.length
                // The loop bound is the child-node count of the arr element, which can include
                // non-element nodes. Positions with no matching str element give a null lookup and
                // are skipped, so only real plate entries create cars.
                for (j in 0 until nodeLength) {
                    val plateElement = XhtmlUtils.getElementForXpath(
                        "/*/*/doc[${i + 1}]/arr[@name='vehiclePlate']/str[${j + 1}]",
                        businessObject
                    )
                    plateElement?.let { element ->
                        val car = Car()
                        car.setPlate(element.textContent, element)
                        cars.add(car)
                    }
                }
                val vehicleLabelNodes = xPath.evaluate(
                    "/*/*/doc[${i + 1}]/arr[@name='vehicleLabel']",
                    businessObject,
                    XPathConstants.NODESET
                ) as NodeList
                val vehicleLabel = vehicleLabelNodes.item(0)
                if (null != vehicleLabel && vehicleLabel.hasChildNodes()) {
                    val labelNodes = vehicleLabel.childNodes
                    val labelNodeLength = labelNodes.length
                    // The index advances only when a label element is found. For example, plates
                    // [A, B] and labels [x, y] give A→x and B→y, however many other child nodes
                    // sit between the str elements.
                    var index = 0
                    for (j in 0 until labelNodeLength) {
                        val plateElement = XhtmlUtils.getElementForXpath(
                            "/*/*/doc[${i + 1}]/arr[@name='vehicleLabel']/str[${j + 1}]",
                            businessObject
                        )
                        plateElement?.let { element ->
                            val car = cars[index]
                            car.apply {
                                // The label is set on the car object held in the list. Writing the
                                // car back into the list on the next line keeps the same object.
                                label = element.textContent
                            }
                            cars[index] = car
                            index++
                        }
                    }
                }
                val vehicleCategoryNodes = xPath.evaluate(
                    "/*/*/doc[${i + 1}]/arr[@name='vehicleCategory']",
                    businessObject,
                    XPathConstants.NODESET
                ) as NodeList
                val vehicleCategory = vehicleCategoryNodes.item(0)
                if (null != vehicleCategory && vehicleCategory.hasChildNodes()) {
                    val categoryNodes = vehicleCategory.childNodes
                    val categoryNodeLength = categoryNodes.length
                    // This uses a separate counter from the label pass, so categories are matched
                    // to cars from the first car again.
                    var index = 0
                    for (j in 0 until categoryNodeLength) {
                        val plateElement = XhtmlUtils.getElementForXpath(
                            "/*/*/doc[${i + 1}]/arr[@name='vehicleCategory']/str[${j + 1}]",
                            businessObject
                        )
                        plateElement?.let { element ->
                            val car = cars[index]
                            car.setCategory(element.textContent, element)
                            cars[index] = car
                            index++
                        }
                    }
                }
            }
            // Assigned even when the row has no vehiclePlate array, which gives an empty list. If
            // an XPath error is thrown first, carList is not set.
            history.carList = cars
        } catch (e: XPathExpressionException) {
            BkLog.e(TAG, "", e)
            CrashlyticsManager.report(e)
        }
    }

    override fun initBusinessObject(
        businessObject: HistoryList,
        source: Document
    ): HistoryList {
        try {
            // The total found history rows
            val totalRowsAttr = XhtmlUtils.getAttributeForXpath("/*/*/@numFound", source)
            businessObject.totalRows =
                totalRowsAttr!!.textContent.toInt()
            val xPath = XPathFactory.newInstance().newXPath()
            val historyRows = xPath.evaluate(
                "/*/*/doc",
                source,
                XPathConstants.NODESET
            ) as NodeList
            val histories = ArrayList<History>()
            val nodeListLength = historyRows.length
            // Every field lookup below addresses the current row as doc[i + 1], because XPath
            // positions start at 1. For example, i = 0 reads doc[1].
            for (i in 0 until nodeListLength) {
                val history = History()
                history.platform =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='platform']",
                        source
                    )
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='ticketType']",
                    source
                )?.let {
                    // If there is no ticketType, productType keeps the value History gives it by
                    // default.
                    history.productType = ProductType.getTypeByConstant(it)
                }
                var noteCategory: String? = null
                XPathFactory.newInstance().newXPath().evaluate(
                    "/*/*/doc[${i + 1}]/arr[@name='noteList']",
                    source,
                    XPathConstants.NODESET
                ).let { it as? NodeList }?.let {
                    // This takes the text of the whole first noteList arr, which is its str
                    // child's text when there is only one. If nothing matches, noteCategory stays
                    // null and is still passed to getByTypeId.
                    noteCategory = it.item(0)?.textContent
                }
                history.noteCategory = NoteCategory.getByTypeId(noteCategory)
                history.amount = XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/int[@name='amount']",
                    source
                )
                history.city =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='city']",
                        source
                    )
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='currency']",
                    source
                )?.let {
                    // Currency.getInstance expects an ISO 4217 code and throws
                    // IllegalArgumentException for an unknown one. That exception is not caught
                    // here.
                    history.currency = Currency.getInstance(it)
                }
                XhtmlUtils.getElementForXpath(
                    "/*/*/doc[${i + 1}]/str[@name='duration']",
                    source
                )?.let {
                    history.duration = XhtmlUtils.getDuration(it)
                }
                // A single timezone value is read per row and applied to the start, end, update
                // and payment timestamps.
                var timezoneValue: String? =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='timezone']",
                        source
                    )
                // Unlike endTime, startTime is always assigned, even when the date element is
                // missing, because the possibly-null string goes straight to getDateFromString.
                history.startTime = DateUtils.getDateFromString(
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/date[@name='startTime']",
                        source
                    ),
                    timezoneValue
                )

                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/date[@name='endTime']",
                    source
                )?.let {
                    history.endTime = DateUtils.getDateFromString(it, timezoneValue)
                }
                // The id is mandatory (!!). A row without one throws, and history.id is read back
                // later for the note request.
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='id']",
                    source
                )!!.let {
                    history.updateId(it)
                }
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='isTerminated']",
                    source
                )?.let {
                    // String.toBoolean is true only for "true", ignoring case. Any other text sets
                    // isCanceled to false.
                    history.isCanceled = it.toBoolean()
                }
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='updated']",
                    source
                )?.let {
                    // Stored as epoch milliseconds. The value falls back to 0 when the date cannot
                    // be parsed.
                    history.lastUpdate = DateUtils.getDateFromString(it, timezoneValue)?.time ?: 0
                }
                history.pndLabel =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='pndLabel']",
                        source
                    )
                history.pndNumber =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/int[@name='pndNumber']",
                        source
                    )
                history.status =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='usertype']",
                        source
                    )
                history.statusLabel =
                    XhtmlUtils.getStringContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='usertypeLabel']",
                        source
                    )
                // Unlike the other fields, these two are found through entry elements with span
                // itemprop markup at the same position i + 1. They are set only when the source
                // also has that structure; otherwise the fields are left as they are.
                XhtmlUtils.getElementForXpath(
                    "/*//entry[${i + 1}]/*/*/*/span[@itemprop='isRenewable']",
                    source
                )?.let {
                    history.isRenewable = it.textContent.toBoolean()
                }
                XhtmlUtils.getElementForXpath(
                    "/*//entry[${i + 1}]/*/*/*/span[@itemprop='autoRenewal']",
                    source
                )?.let {
                    history.autoRenewal = it.textContent.toBoolean()
                }
                XhtmlUtils.getStringContentFromElementByXpath(
                    "/*/*/doc[${i + 1}]/str[@name='kind']",
                    source
                ).let {
                    // The match is exact and case-sensitive. "fine" gives FINE, and any other
                    // value, including a missing kind (null), gives TICKET.
                    if (it == "fine") {
                        history.kind = History.HistoryTicketKind.FINE
                        // For fines, paymentDateTime is read from a str element, not a date
                        // element, and parsed with the row's timezone.
                        XhtmlUtils.getStringContentFromElementByXpath(
                            "/*/*/doc[${i + 1}]/str[@name='paymentDateTime']",
                            source
                        )?.let { content ->
                            history.paymentDateTime =
                                DateUtils.getDateFromString(content, timezoneValue)
                        }
                        XhtmlUtils.getStringContentFromElementByXpath(
                            "/*/*/doc[${i + 1}]/str[@name='fineLegalId']",
                            source
                        )?.let { content ->
                            history.fineLegalId = content
                        }
                    } else {
                        history.kind = History.HistoryTicketKind.TICKET
                    }
                }
                // Cars are filled in after kind is decided. An XPath failure inside that call is
                // handled there, so this loop continues.
                handleCarHistoryIfAny(history, i, source)

                history.hidePos = XhtmlUtils
                    .getBooleanContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str[@name='hidePos']",
                        source
                    )

                // One note request runs synchronously for each row, so N rows mean N round trips
                // before the method returns. Only a successful response with a body sets the note;
                // otherwise note is left unset.
                Rest.getNote(history.id!!).execute().run {
                    if (this.isSuccessful) {
                        this.body()?.let { note ->
                            history.note = note.note
                        }
                    }
                }

                history.isPRDBFailure = XhtmlUtils
                    .getBooleanContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str" +
                                "[@name='isPRDBFailure']",
                        source
                    )

                history.isPRDBRetrySuccess = XhtmlUtils
                    .getBooleanContentFromElementByXpath(
                        "/*/*/doc[${i + 1}]/str" +
                                "[@name='isPRDBRetrySuccess']",
                        source
                    )

                // Rows are added in document order, so historyList keeps the order of the docs in
                // the source.
                histories.add(history)
            }
            // The list is assigned only after every row succeeds. An XPath failure partway through
            // leaves the previous historyList unchanged, while totalRows has already been updated.
            businessObject.historyList = histories
        } catch (e: XPathExpressionException) {
            BkLog.e(TAG, "", e)
            CrashlyticsManager.report(e)
        }
        // The same HistoryList instance passed in is returned, filled in place.
        return businessObject
    }

    companion object {
        /**
         * The log tag used by both catch blocks.
         */
        private val TAG = "HistoryListInitializer"
    }
}
