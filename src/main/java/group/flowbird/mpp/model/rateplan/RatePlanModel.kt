package group.flowbird.mpp.model.rateplan

/**
 * The subscription rate plans offered. The app sends or receives it through the REST API but reads
 * none of its fields.
 */
class RatePlanModel
