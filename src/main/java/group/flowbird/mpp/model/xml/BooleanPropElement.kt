package group.flowbird.mpp.model.xml

/**
 * A boolean setting written as <span itemprop="name">true</span>.
 */
class BooleanPropElement(val name: String, var value: Boolean) : BaseXmlBodyElement(XmlElementType.SPAN, itemprop = name) {
    override fun getContent(): Any? = value.toString()
}
