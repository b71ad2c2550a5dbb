package group.flowbird.mpp.parcers

import group.flowbird.mpp.model.pojo.vehicle.OrderVehicle
import org.w3c.dom.Node

/**
 * The vehicle div directly under the node: its plate (required) and category.
 */
class VehicleParser(rootNode: Node) : AParser<OrderVehicle>("./div[@itemtype='http://parkeon.com/Vehicle']", rootNode) {
    override fun parse(): OrderVehicle =
        OrderVehicle(getStringContentFromSpanItem(node, "plate"), getStringContentFromSpanItemOrNull(node, "category"))
}
