package group.flowbird.mpp.rest

/**
 * The alert classes an order proposes, as the back end names them.
 */
enum class ParkingSessionReminderType(val type: String) {
    SMS("SMS"), PUSH("PUSH")
}
