/*
 * Builds a UL list whose subElements, when given, are XmlRowElement items.
 */
package group.flowbird.mpp.model.xml

open class XmlTableElement(classProp: String? = null,
                           subElements: List<XmlRowElement>? = null) : BaseXmlBodyElement(
    XmlElementType.UL,
    classProp = classProp,
    subElements = subElements
)
