package group.flowbird.mpp.model.card

/**
 * An Eagle client session: sent with the customer's token, returned with the session id. The app
 * sends or receives it through the REST API but reads none of its fields.
 */
class EagleSessionRequestBody
