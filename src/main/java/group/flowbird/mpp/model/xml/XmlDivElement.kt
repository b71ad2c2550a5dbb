/*
 * Builds a DIV element by forwarding every argument to BaseXmlBodyElement. All arguments are
 * optional: isRoot defaults to false and the rest to null.
 */
package group.flowbird.mpp.model.xml

open class XmlDivElement(itemprop: String? = null,
                         itemtype: String? = null,
                         customProps: Map<String, String>? = null,
                         subElements: Any? = null,
                         isRoot: Boolean = false) : BaseXmlBodyElement(
    XmlElementType.DIV,
    itemprop = itemprop,
    itemtype = itemtype,
    subElements = subElements,
    customProps = customProps,
    isRoot = isRoot
)
