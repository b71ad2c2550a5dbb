package group.flowbird.mpp.enumeration

/**
 * What a parking order does to a session: buy one, extend it (on or off street), start or stop a
 * start/stop session, or change its plate.
 */
enum class TicketMode {
    CREATE,
    EXTEND,
    OFFSTREET_EXTEND,
    START,
    STOP,
    PLATE_UPDATE
}
