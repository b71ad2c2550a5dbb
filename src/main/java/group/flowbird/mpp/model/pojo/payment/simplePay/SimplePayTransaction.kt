package group.flowbird.mpp.model.pojo.payment.simplePay

/**
 * A SimplePay transaction: its id, state and the page that runs it. The app sends or receives it
 * through the REST API but reads none of its fields.
 */
class SimplePayTransaction
