package group.flowbird.mpp.model.offstreet.models

import group.flowbird.mpp.model.history.model.SearchOderItemJson

/**
 * A row of the ongoing sessions list, built from a session of the order search.
 */
class ParkingSessionRespModel(session: SearchOderItemJson) {
    val ongoingModel: OngoingParkingViewData? = OngoingParkingViewData(session.id, session.pndNumber, session.endDateTime?.toString())
}
