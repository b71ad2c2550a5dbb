package group.flowbird.mpp.payment.thirdParties.swish

/** The back end's answer when an order is confirmed for payment with the Swish app. */
class SwishPaymentResponse
