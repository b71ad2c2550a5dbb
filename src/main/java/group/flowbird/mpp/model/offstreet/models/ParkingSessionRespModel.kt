package group.flowbird.mpp.model.offstreet.models

import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.utils.SERVER_DATE_FORMAT_PATTERN
import group.flowbird.mpp.utils.toUTC
import java.time.format.DateTimeFormatter

/**
 * A row of the ongoing sessions list, built from a session of the order search.
 */
class ParkingSessionRespModel(session: SearchOderItemJson) {
    val ongoingModel: OngoingParkingViewData? = OngoingParkingViewData(
        session.id, session.pndNumber,
        session.endDateTime?.toUTC()?.format(DateTimeFormatter.ofPattern(SERVER_DATE_FORMAT_PATTERN)),
        session.isExtendable
    )
}
