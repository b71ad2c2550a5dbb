package group.flowbird.mpp.model.pojo.parking

/**
 * The order after its automatic renewal was switched on or off. The app sends or receives it
 * through the REST API but reads none of its fields.
 */
class AutoRenewUpdateOrder
