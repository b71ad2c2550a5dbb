package group.flowbird.mpp.views.compose.ev

/** The states of an electric charging session shown on the charging screen. */
enum class ChargingStates {
    MAX_DURATION
}
