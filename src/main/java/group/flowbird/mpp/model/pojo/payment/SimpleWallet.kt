package group.flowbird.mpp.model.pojo.payment

/**
 * The answer when a card or pCard is added to the SimplePay wallet. The app sends or receives it
 * through the REST API but reads none of its fields.
 */
class SimpleWallet
