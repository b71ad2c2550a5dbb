package group.flowbird.mpp.model.card

/**
 * The PayPal token the Eagle payment gateway grants. The app sends or receives it through the REST
 * API but reads none of its fields.
 */
class EagleTokenResponse
