/*
 * Builds an LI list item from a class value, optional subElements and optional custom props.
 */
package group.flowbird.mpp.model.xml

open class XmlRowElement(classProp: String?,
                         subElements: Any? = null,
                         customProps: Map<String, String>? = null) : BaseXmlBodyElement(
    XmlElementType.LI,
    classProp = classProp,
    subElements = subElements,
    customProps = customProps
)
