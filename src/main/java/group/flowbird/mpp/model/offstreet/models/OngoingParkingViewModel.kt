package group.flowbird.mpp.model.offstreet.models

import group.flowbird.mpp.model.DateHolder

/**
 * An ongoing parking session with the time it has left.
 */
data class OngoingParkingViewModel(val orderId: String?, val remainingTime: DateHolder?)
