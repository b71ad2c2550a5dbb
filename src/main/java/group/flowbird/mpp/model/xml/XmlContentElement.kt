/*
 * Builds a CONTENT element carrying its type as the "type" prop, with subElements passed through
 * unchanged.
 */
package group.flowbird.mpp.model.xml

open class XmlContentElement(val type: String,
                             subElements: Any?) : XmlBodyElement(
    XmlElementType.CONTENT,
    props = object : HashMap<String, String>() {
        init {
            put("type", type)
        }
    },
    subElements = subElements
)
