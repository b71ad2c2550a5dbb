package group.flowbird.mpp.model.productOrder

/**
 * Orders the articles of a cart. The app sends or receives it through the REST API but reads none
 * of its fields.
 */
class OrderCartCreateBody
