/*
 * Builds an A element whose content is title. Its getProperties emits only href and then itemprop,
 * in that order, and skips whichever of them is null.
 */
package group.flowbird.mpp.model.xml

open class XmlLinkElement(href: String, title: String, itemprop: String? = null) :
    BaseXmlBodyElement(
        XmlElementType.A,
        itemprop = itemprop,
        href = href,
        subElements = title
    ) {

    override fun getProperties(): LinkedHashMap<String, String>? {
        return object : LinkedHashMap<String, String>() {
            init {
                href?.let { put("href", it) }
                itemprop?.let { put("itemprop", it) }
            }
        }
    }
}
