/*
 * Holds what the extend action needs: enable flag, ticket data, optional theme.
 */
package group.flowbird.mpp.ticketActions.hourly

data class ExtendTicketActionsData(
    val extendable: Boolean,
    val orderExtendData: OrderExtendData,
    val interParkingTheme: String?
)
