package group.flowbird.mpp.model.productOrder

/**
 * The articles (cards, passes) the customer can order. The app sends or receives it through the
 * REST API but reads none of its fields.
 */
class ArticlesProductOrder
