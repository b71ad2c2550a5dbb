package group.flowbird.mpp.model.productOrder

/**
 * What remains of the customer's parking eligibility. The app sends or receives it through the
 * REST API but reads none of its fields.
 */
class EligibilityLimitResp
