package group.flowbird.mpp.monitor.model

/**
 * What a monitored app event is about.
 */
enum class FlowbirdEventType {
    LIFECYCLE, NAVIGATION, NETWORK, ERROR
}
