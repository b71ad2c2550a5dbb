package group.flowbird.mpp.model.card

/**
 * Opens an Eagle card verification session for the customer, returning to returnUrl. The app sends
 * or receives it through the REST API but reads none of its fields.
 */
class EagleRequestBody
