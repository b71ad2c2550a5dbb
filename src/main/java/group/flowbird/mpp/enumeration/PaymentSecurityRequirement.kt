package group.flowbird.mpp.enumeration

/**
 * The extra check a card payment needs before the order is confirmed.
 */
enum class PaymentSecurityRequirement {
    NONE,
    AVS,
    CVV_UPDATE,
    THREE_D_SECURE
}
