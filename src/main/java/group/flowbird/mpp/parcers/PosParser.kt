/*
 * Builds a Pos by walking a fixed chain of child elements: entry, xhtml content, div, Place div
 * and geo div. The walk throws if any link in that chain is missing. Coordinates, id and title
 * come from the chain. The remaining fields come from span items, an optional category term, a
 * spaceName list and a spaces list.
 */
package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.pojo.map.Pos
import group.flowbird.mpp.utils.XhtmlUtils
import javax.xml.xpath.XPathConstants
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

class PosParser(rootNode: Node) : AParser<Pos>(rootNode), AttributesXMLParser {

    override fun parse(): Pos {
        val entryElement: Element = getChildElementOrException(node, "entry")
        val contentDivElement =
            getChildElementOrException(getChildElementOrException(entryElement, "content[@type='xhtml']"), "div")
        val placeDivElement = getChildElementOrException(contentDivElement, "div[@itemtype='http://schema.org/Place']")
        val geoDivElement = getChildElementOrException(placeDivElement, "div[@itemprop='geo']")
        val latValue =
            getChildElementOrException(geoDivElement, "meta[@itemprop='latitude']").getAttrStringContentOrException("content")
        val lonValue =
            getChildElementOrException(geoDivElement, "meta[@itemprop='longitude']").getAttrStringContentOrException("content")
        val posId: String = getStringContentOrException(getChildElementOrException(entryElement, "id"))
        val nodeList =
            XhtmlUtils.XPathInstance.evaluate("ul[@class='spaceName']/li", contentDivElement, XPathConstants.NODESET)
        val itemsMap = HashMap<String, String>()

        // Maps each spaceName li's class attribute to that li's text. A repeated class keeps the
        // last text, and an li without a class attribute fails on the null lookup.
        if(nodeList is NodeList){
            for (item: Int in 0..<nodeList.length) {
                itemsMap.put(nodeList.item(item).attributes.getNamedItem("class").textContent, nodeList.item(item).textContent)
            }
        }

        // The null, false and empty-string arguments are fixed values that are not read from the
        // entry; payBySpace and startStop default to false when absent.
        return Pos(
            posId,
            getStringContentOrException(getChildElementOrException(entryElement, "title")),
            parsePosNumber(posId),
            getChildElementOrNull(entryElement, "category")?.run { getAttrStringContent("term") },
            getStringContentFromTagElement(contentDivElement, "span", "color"),
            latValue.toDouble(),
            lonValue.toDouble(),
            null,
            getBooleanContentFromSpanItem(contentDivElement,"imperialUnits"),
            getBooleanContentFromSpanItemOrNull(contentDivElement, "payBySpace") ?: false,
            getBooleanContentFromSpanItemOrNull(contentDivElement,"startStop") ?: false,
            getStringContentFromSpanItem(contentDivElement, "zoneNumber"),
            null,
            getStringContentFromSpanItem(placeDivElement,"platform"),
            getStringContentFromSpanItemOrNull(contentDivElement,"alternateName"),
            null,
            false,
            "",
            null,
            getStringContentFromSpanItemOrNull(contentDivElement,"operationPeriod"),
            getStringContentFromSpanItemOrNull(contentDivElement,"LPP"),
            getStringContentFromSpanItemOrNull(contentDivElement,"paymentUnit"),
            getStringContentFromSpanItemOrNull(contentDivElement,"timeUnit"),
            itemsMap,
            getChildElementOrNull(contentDivElement, "ul[@itemprop='spaces']")?.run{
                // Gives the text of the spaces item matching this path, or null when either the
                // spaces list or the item is missing.
                getChildElementOrNull(this, """li[@class='1' and usertype='1']""")
            }?.textContent,
            getStringContentFromSpanItemOrNull(contentDivElement,"vehicleType"),
        )
    }

    companion object {
        // Drops the trailing character of the id and keeps the part after the last '/'
        fun parsePosNumber(id: String): String =
            id.run {
                // Example: "pos/42/" becomes "pos/42" and then "42". An id without '/' is kept
                // whole after trimming, and an empty id throws because length - 1 is -1.
                substring(0, length - 1)
            }.substringAfterLast("/")
    }

}
