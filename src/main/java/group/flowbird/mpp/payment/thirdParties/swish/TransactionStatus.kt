package group.flowbird.mpp.payment.thirdParties.swish

/** The status of an order's last payment transaction, as the back end reports it. */
class TransactionStatus
