package group.flowbird.mpp.parcers

import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Element, attribute and typed span readers for parsers that walk an answer step by step. The
 * OrException readers throw IllegalArgumentException when the item is missing.
 */
interface AttributesXMLParser {

    fun getChildElementOrNull(parent: Node, xpath: String): Element? =
        XPathFactory.newInstance().newXPath().evaluate(xpath, parent, XPathConstants.NODE) as? Element

    fun getChildElementOrException(parent: Node, xpath: String): Element =
        getChildElementOrNull(parent, xpath) ?: throw IllegalArgumentException("No $xpath at ${parent.nodeName}")

    fun getStringContentOrException(element: Element): String =
        element.textContent ?: throw IllegalArgumentException("No content at ${element.nodeName}")

    /** Text of the tag element whose class is className, directly under the parent. */
    fun getStringContentFromTagElement(parent: Node, tag: String, className: String): String? =
        getChildElementOrNull(parent, "$tag[@class='$className']")?.textContent

    /** "true" (any case) is true; a missing span is null. */
    fun getBooleanContentFromSpanItemOrNull(parent: Node, name: String): Boolean? =
        getChildElementOrNull(parent, "span[@itemprop='$name']")?.textContent?.trim()?.equals("true", true)

    fun getBooleanContentFromSpanItem(parent: Node, name: String): Boolean =
        getBooleanContentFromSpanItemOrNull(parent, name) ?: throw IllegalArgumentException("No span $name")

    fun Element.getAttrStringContent(name: String): String? = if (hasAttribute(name)) getAttribute(name) else null

    fun Element.getAttrStringContentOrException(name: String): String =
        getAttrStringContent(name) ?: throw IllegalArgumentException("No attribute $name at $nodeName")
}
