package group.flowbird.mpp.model.card

/**
 * Asks the Eagle payment gateway for a PayPal token for this customer. The app sends or receives
 * it through the REST API but reads none of its fields.
 */
class EagleTokenRequest
