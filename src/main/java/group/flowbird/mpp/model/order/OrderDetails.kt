package group.flowbird.mpp.model.order

/**
 * The details of an order as the order service returns them. The app fetches them through the
 * REST API but reads none of their fields.
 */
class OrderDetails
