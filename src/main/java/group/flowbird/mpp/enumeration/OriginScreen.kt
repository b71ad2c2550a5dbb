package group.flowbird.mpp.enumeration

/**
 * The e-purse screen a top-up or an operation's details were opened from.
 */
enum class OriginScreen {
    DASHBOARD,
    EWALLET_DASHBOARD
}
