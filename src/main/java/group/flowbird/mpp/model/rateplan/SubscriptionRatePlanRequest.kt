package group.flowbird.mpp.model.rateplan

/**
 * Subscribes the customer to a rate plan. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class SubscriptionRatePlanRequest
