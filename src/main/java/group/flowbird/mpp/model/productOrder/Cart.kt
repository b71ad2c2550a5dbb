package group.flowbird.mpp.model.productOrder

/**
 * The customer's cart of articles. The app sends or receives it through the REST API but reads
 * none of its fields.
 */
class Cart
