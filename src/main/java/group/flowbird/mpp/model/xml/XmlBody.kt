package group.flowbird.mpp.model.xml

/**
 * A node of the XHTML/Atom documents sent to the back end. toString renders the node and its
 * content as markup.
 */
abstract class XmlBody(val version: Double = 1.0, val encoding: String = "utf-8") {

    abstract fun getType(): XmlElementType

    open fun getProperties(): LinkedHashMap<String, String>? = null

    abstract fun getContent(): Any?

    override fun toString(): String {
        val type = getType()
        val result = StringBuilder("<").append(type)
        getProperties()?.forEach { (key, value) -> result.append(' ').append(key).append("=\"").append(escape(value)).append('"') }
        val content = renderContent(getContent())
        return if (content.isEmpty()) result.append("/>").toString()
        else result.append('>').append(content).append("</").append(type).append('>').toString()
    }

    companion object {
        /**
         * Text is escaped, nodes render themselves and lists render each item in turn.
         */
        fun renderContent(content: Any?): String = when (content) {
            null -> ""
            is XmlBody -> content.toString()
            is Iterable<*> -> content.joinToString("") { renderContent(it) }
            else -> escape(content.toString())
        }

        fun escape(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;")
    }
}
