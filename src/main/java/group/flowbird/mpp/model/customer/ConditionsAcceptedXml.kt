/*
 * Nests the condition rows in a table inside a conditionsAccepted div with a fixed namespace.
 */
package group.flowbird.mpp.model.customer

import group.flowbird.mpp.model.xml.XmlDivElement
import group.flowbird.mpp.model.xml.XmlRowElement
import group.flowbird.mpp.model.xml.XmlTableElement

data class ConditionsAcceptedXml(val conditions: List<XmlRowElement>)
    : XmlDivElement(
    "conditionsAccepted",
    "http://vendor.example/ConditionsAccepted",
    subElements = XmlTableElement(
        subElements = conditions
    )
) {

    /**
     * Declaring toString stops the data class from generating its own, so the output stays the
     * XmlDivElement rendering.
     */
    override fun toString(): String {
        return super.toString()
    }
}
