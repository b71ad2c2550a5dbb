package group.flowbird.mpp.model.xml

/**
 * value becomes the span's content. Every attribute is optional and defaults to null.
 */
open class XmlSpanElement(classProp: String? = null,
                          itemprop: String? = null,
                          itemtype: String? = null,
                          value: String? = null) : BaseXmlBodyElement(
    XmlElementType.SPAN,
    itemprop = itemprop,
    itemtype = itemtype,
    classProp = classProp,
    subElements = value
) {
    /**
     * A span named by its itemprop, as the account settings write them.
     */
    constructor(name: String?, subElements: String?) : this(itemprop = name, value = subElements)
}
