/*
 * Models the XML declaration line: its type is XML_TITLE, it has no content, and its toString
 * writes version and then encoding as attributes.
 */
package group.flowbird.mpp.model.xml

open class XmlTitle(version: Double = 1.0, encoding: String = "utf-8") : XmlBody(
    version = version, encoding = encoding
) {

    override fun getProperties(): LinkedHashMap<String, String>? {
        return object : LinkedHashMap<String, String>() {
            init {
                put("version", version.toString())
                put("encoding", encoding)
            }
        }
    }

    override fun getType(): XmlElementType {
        return XmlElementType.XML_TITLE
    }

    override fun getContent(): Any? {
        return null
    }

    /**
     * With the defaults this produces <?xml version="1.0" encoding="utf-8"?>, because the
     * LinkedHashMap keeps insertion order and the Double 1.0 prints as "1.0".
     */
    override fun toString(): String {
        var result = "<${getType()}"
        getProperties()?.forEach { (key, value) ->
            result += " $key=\"${value}\""
        }
        result += "?>"
        return result
    }
}
