package group.flowbird.mpp.utils

import group.flowbird.mpp.model.DateHolder

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory

import org.w3c.dom.Attr
import org.w3c.dom.Element
import org.w3c.dom.NamedNodeMap
import org.w3c.dom.Node

/**
 * XPath reading of the XHTML documents the server sends. A missing node, a null context node or a
 * bad expression gives null (false for booleans) instead of throwing.
 */
object XhtmlUtils {

    @JvmField
    val XPathInstance: XPath = XPathFactory.newInstance().newXPath()

    private fun evaluateNode(xpath: String, node: Node?): Node? {
        if (node == null) return null
        return try {
            XPathInstance.evaluate(xpath, node, XPathConstants.NODE) as? Node
        } catch (e: XPathExpressionException) {
            BkLog.e("XhtmlUtils", xpath, e)
            null
        }
    }

    @JvmStatic
    fun getElementForXpath(xpath: String, node: Node?): Element? = evaluateNode(xpath, node) as? Element

    @JvmStatic
    fun getAttributeForXpath(xpath: String, node: Node?): Attr? = evaluateNode(xpath, node) as? Attr

    @JvmStatic
    fun getStringContentFromElementByXpath(xpath: String, node: Node?): String? =
        getElementForXpath(xpath, node)?.textContent

    /**
     * True only when the element exists and holds "true" in any case.
     */
    @JvmStatic
    fun getBooleanContentFromElementByXpath(xpath: String, node: Node?): Boolean =
        getStringContentFromElementByXpath(xpath, node)?.trim().toBoolean()

    @JvmStatic
    fun getStringContentFromAttr(attributes: NamedNodeMap?, name: String): String? =
        attributes?.getNamedItem(name)?.nodeValue

    /**
     * The xpath points at an attribute ("@class", "meta[@itemprop='latitude']/@content").
     */
    @JvmStatic
    fun getStringContentFromAttrByXpath(xpath: String, node: Node?): String? =
        evaluateNode(xpath, node)?.let { (it as? Attr)?.value ?: it.textContent }

    @JvmStatic
    fun getStringValueFromElement(element: Element?): String? = element?.textContent?.trim()

    /**
     * Removes the previous value (text or CDATA) before an element gets a new one.
     */
    @JvmStatic
    fun removeFirstChildIfPresent(element: Element?) {
        element?.firstChild?.let { element.removeChild(it) }
    }

    /**
     * The ISO 8601 duration held by the element, see [IsoUtils.formatDate]. A null element gives
     * null.
     */
    @JvmStatic
    fun getDuration(element: Node?): DateHolder? = element?.let { getDuration(it.textContent) }

    @JvmStatic
    fun getDuration(isoDuration: String?): DateHolder? = isoDuration?.let { IsoUtils.formatDate(it) }

    /**
     * The hourly reminder delay is kept in minutes only: "PT1H30M" gives 90 minutes.
     */
    @JvmStatic
    fun getDurationForHourlyReminder(isoDuration: String?): DateHolder? =
        getDuration(isoDuration)?.let { parsed ->
            DateHolder().apply { minute = (parsed.day * 24 + parsed.hour) * 60 + parsed.minute }
        }

    /**
     * The long-term reminder delay is kept in days and hours: "PT30H" gives 1 day 6 hours.
     */
    @JvmStatic
    fun getDurationForLongReminder(isoDuration: String?): DateHolder? =
        getDuration(isoDuration)?.let { parsed ->
            val hours = parsed.day * 24 + parsed.hour
            DateHolder().apply {
                day = hours / 24
                hour = hours % 24
            }
        }
}
