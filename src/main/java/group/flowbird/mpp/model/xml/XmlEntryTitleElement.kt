/*
 * Builds a TITLE element whose "type" prop defaults to "text", with value as its content.
 */
package group.flowbird.mpp.model.xml

class XmlEntryTitleElement(
    val type: String = "text",
    val value: String?
) : XmlBodyElement(
    XmlElementType.TITLE,
    props = object : HashMap<String, String>() {
        init {
            put("type", type)
        }
    },
    subElements = value
)
