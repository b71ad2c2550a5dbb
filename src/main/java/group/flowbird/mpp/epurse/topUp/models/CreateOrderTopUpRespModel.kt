/*
 * Describes a created top up order, with its nested orders and parking ticket.
 */
package group.flowbird.mpp.epurse.topUp.models

data class CreateOrderTopUpRespModel(
    val id: String? = null,
    val customer: String? = null,
    val platform: String? = null,
    val orders: List<Orders>,
    val parkingTicket: ParkingTicketTopUP
)
