/*
 * Builds an AUTHOR element with exactly one NAME child, which carries name (an empty string by
 * default).
 */
package group.flowbird.mpp.model.xml

class XmlEntryAuthorElement(val name: String? = "") : XmlBodyElement(
    XmlElementType.AUTHOR, subElements = object : ArrayList<XmlBodyElement>() {
        init {
            add(
                XmlBodyElement(
                    XmlElementType.NAME,
                    subElements = name
                )
            )
        }
    }
)
