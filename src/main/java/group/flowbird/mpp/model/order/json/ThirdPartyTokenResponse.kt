package group.flowbird.mpp.model.order.json

/**
 * The token a third party payment app is started with. The app sends or receives it through the
 * REST API but reads none of its fields.
 */
class ThirdPartyTokenResponse
