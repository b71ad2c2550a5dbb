package group.flowbird.mpp.model.offstreet.models

/**
 * An ongoing parking session as the session list shows it; endTime is the ISO 8601 end date-time.
 */
data class OngoingParkingViewData(
    val orderId: String?,
    val pndNumber: String?,
    val endTime: String?,
    val isExtendable: Boolean? = null
)
