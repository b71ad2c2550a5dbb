package group.flowbird.mpp.model.customer

/**
 * The two reminder delays of an account, with the itemprop each is written under.
 */
enum class AlertDelayType(val itemprop: String) {
    HOURLY("reminderDelayHourly"),
    LONG_TERM("reminderDelayLongTerm")
}
