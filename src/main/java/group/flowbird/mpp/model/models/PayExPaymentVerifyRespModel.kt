package group.flowbird.mpp.model.models

/**
 * The state of a PayEx card verification and the page it continues on. The app sends or receives
 * it through the REST API but reads none of its fields.
 */
class PayExPaymentVerifyRespModel
