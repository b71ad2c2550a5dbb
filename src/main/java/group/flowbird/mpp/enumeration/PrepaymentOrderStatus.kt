package group.flowbird.mpp.enumeration

/**
 * State of the prepaid account an order draws on.
 */
enum class PrepaymentOrderStatus {
    OK,
    BLOCKED,
    TO_CREATE,
    TO_RELOAD
}
