package group.flowbird.mpp.model.rateplan

/**
 * Whether a postcode is inside the area of the rate plans. The app sends or receives it through
 * the REST API but reads none of its fields.
 */
class PostCodeResponse
