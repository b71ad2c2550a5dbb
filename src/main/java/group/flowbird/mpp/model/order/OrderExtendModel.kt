package group.flowbird.mpp.model.order

/**
 * Extends a parking session to a new end time. The app sends or receives it through the REST API
 * but reads none of its fields.
 */
class OrderExtendModel
