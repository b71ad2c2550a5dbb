package group.flowbird.mpp.rest

/**
 * Which of the user's parking sessions a search returns: ongoing, not yet started, or over.
 */
enum class ParkingSessionMode(val value: String) {
    ACTIVE("active"), UPCOMING("upcoming"), PAST("past");

    companion object {
        const val QUERY_KEY = "mode"
    }
}
