package group.flowbird.mpp.model.invoice

/**
 * An invoice of the customer's account. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class InvoiceModel
