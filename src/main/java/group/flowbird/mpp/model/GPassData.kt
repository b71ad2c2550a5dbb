package group.flowbird.mpp.model

/**
 * The Google Wallet pass of an order: the link that saves it to the wallet. The app sends or
 * receives it through the REST API but reads none of its fields.
 */
class GPassData
