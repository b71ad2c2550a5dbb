package group.flowbird.mpp.model.offstreet.models

/**
 * An ongoing parking session as the session list shows it; endTime is the end date-time in UTC,
 * in the server pattern (SERVER_DATE_FORMAT_PATTERN) that the list parses with getDateFromString.
 */
data class OngoingParkingViewData(
    val orderId: String?,
    val pndNumber: String?,
    val endTime: String?,
    val isExtendable: Boolean? = null
)
