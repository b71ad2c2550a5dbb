package group.flowbird.mpp.rest

import group.flowbird.mpp.model.history.model.SearchOderItemJson

/**
 * The user's parking sessions of one mode, as last fetched.
 */
class ParkingSessions(val sessions: List<SearchOderItemJson>) {
    val totalCount: Int
        get() = sessions.size
}
