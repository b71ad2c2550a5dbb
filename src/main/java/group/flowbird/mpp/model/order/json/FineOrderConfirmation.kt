package group.flowbird.mpp.model.order.json

/**
 * A fine payment's confirmation is one class; this is the name the REST API imports.
 */
typealias FineOrderConfirmation = group.flowbird.mpp.model.order.FineOrderConfirmation
