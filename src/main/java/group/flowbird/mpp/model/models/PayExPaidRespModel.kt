package group.flowbird.mpp.model.models

/**
 * The card a PayEx payment was made with. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class PayExPaidRespModel
