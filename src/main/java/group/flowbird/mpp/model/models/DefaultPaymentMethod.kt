package group.flowbird.mpp.model.models

/**
 * A payment method a PSP offers by default. The app sends or receives it through the REST API but
 * reads none of its fields.
 */
class DefaultPaymentMethod
