package group.flowbird.mpp.parcers

import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Base of the XHTML answer parsers. [node] is the root node, or the node found at xpath from the
 * root when one is given (IllegalArgumentException when there is none).
 */
abstract class AParser<T>(xpath: String?, rootNode: Node) {

    constructor(rootNode: Node) : this(null, rootNode)

    protected val node: Node = xpath?.let { getElement(it, rootNode) ?: throw IllegalArgumentException("No node at $it") }
        ?: rootNode

    abstract fun parse(): T

    /** The element at a path relative to (or, starting with '/', absolute from) the given node. */
    protected fun getElement(xpath: String, from: Node): Element? =
        XPathFactory.newInstance().newXPath().evaluate(xpath, from, XPathConstants.NODE) as? Element

    /** Text of the span whose itemprop is name, directly under the node. */
    protected fun getStringContentFromSpanItemOrNull(from: Node, name: String): String? =
        getElement("span[@itemprop='$name']", from)?.textContent

    protected fun getStringContentFromSpanItem(from: Node, name: String): String =
        getStringContentFromSpanItemOrNull(from, name)
            ?: throw IllegalArgumentException("No span $name at ${from.nodeName}")
}
