package group.flowbird.mpp.model.models

/**
 * Opens a PayEx card form for the order. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class PayExPaymentReqModel
