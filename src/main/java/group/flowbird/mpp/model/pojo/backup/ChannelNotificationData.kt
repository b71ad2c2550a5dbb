package group.flowbird.mpp.model.pojo.backup

/**
 * The push channel: on or off, the delay before the end of an hourly session (minutes) and of a
 * long-term one (days and hours), and the recurrent reminder with its interval.
 */
data class ChannelNotificationData(
    val reminder: Boolean,
    val hourlyDelayMinutes: Int,
    val longTermDelayDays: Int,
    val longTermDelayHours: Int,
    val recurrent: Boolean,
    val recurrentHours: Int,
    val recurrentMinutes: Int,
    val acceptOffers: Boolean
)
