package group.flowbird.mpp.model.xml

/**
 * An XHTML element with the microdata attributes the back end reads: class, itemprop, itemtype
 * and href, then any custom ones. The root element also carries the XHTML namespace.
 */
open class BaseXmlBodyElement(
    type: XmlElementType,
    val itemprop: String? = null,
    val itemtype: String? = null,
    val classProp: String? = null,
    val href: String? = null,
    subElements: Any? = null,
    val customProps: Map<String, String>? = null,
    val isRoot: Boolean = false
) : XmlBodyElement(type, subElements = subElements) {

    override fun getProperties(): LinkedHashMap<String, String>? {
        val properties = LinkedHashMap<String, String>()
        if (isRoot) properties["xmlns"] = XHTML_NAMESPACE
        classProp?.let { properties["class"] = it }
        itemtype?.let {
            properties["itemscope"] = ""
            properties["itemtype"] = it
        }
        itemprop?.let { properties["itemprop"] = it }
        href?.let { properties["href"] = it }
        customProps?.let { properties.putAll(it) }
        return properties.takeIf { it.isNotEmpty() }
    }

    companion object {
        const val XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml"
    }
}
