package group.flowbird.mpp.model.order.json

/**
 * Where the Vipps app is opened to pay the order. The app sends or receives it through the REST
 * API but reads none of its fields.
 */
class VippsResponse
