package group.flowbird.mpp.model.pojo.payment.billing

/**
 * A billing account of a business customer. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class BillingAccount
