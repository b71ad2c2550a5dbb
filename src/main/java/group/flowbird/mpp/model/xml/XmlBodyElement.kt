package group.flowbird.mpp.model.xml

/**
 * An element with its attributes (props) and its content: a text, a node or a list of nodes.
 */
open class XmlBodyElement(
    private val elementType: XmlElementType,
    val props: Map<String, String>? = null,
    val subElements: Any? = null
) : XmlBody() {

    override fun getType(): XmlElementType = elementType

    override fun getProperties(): LinkedHashMap<String, String>? = props?.let { LinkedHashMap(it) }

    override fun getContent(): Any? = subElements
}
