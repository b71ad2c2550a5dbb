package group.flowbird.mpp.model.productOrder

/**
 * An article of a product order and the quantity wanted. The app sends or receives it through the
 * REST API but reads none of its fields.
 */
class ProductOrderModel
