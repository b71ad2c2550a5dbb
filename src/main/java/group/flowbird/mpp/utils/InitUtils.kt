package group.flowbird.mpp.utils

import android.content.Context
import android.content.res.Resources

import group.flowbird.mpp.model.UserType
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.order.Order

object InitUtils {

    /**
     * A new, empty order under the default user type. The zone and the vehicle are set on it
     * afterwards (updatePosData, updateVehicle). The order is built in code, so the customer, the
     * previous order and the template name of the older XML orders are not read.
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("UNUSED_PARAMETER")
    fun initNewOrder(resources: Resources, customer: CustomerModel?, previousOrder: Order?, templateName: String = "neworder.xml"): Order? =
        Order().apply { updateStatus(UserType.getDefault()) }

    @JvmStatic
    fun initNewOrder(context: Context, customer: CustomerModel?, previousOrder: Order?): Order? =
        initNewOrder(context.resources, customer, previousOrder)

    /**
     * A mini-park order: a new order with the car and user type of the current one. Null without a
     * current order.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun initEmptyOrderMinipark(context: Context, currentOrder: Order?): Order? {
        currentOrder ?: return null
        return Order().apply {
            updateCar(currentOrder.car)
            updateStatus(currentOrder.userTypeId, currentOrder.userTypeName)
        }
    }
}
