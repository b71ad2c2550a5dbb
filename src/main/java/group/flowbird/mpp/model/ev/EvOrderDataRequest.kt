package group.flowbird.mpp.model.ev

/**
 * Starts or stops charging at an outlet of an EV POS. The app sends or receives it through the
 * REST API but reads none of its fields.
 */
class EvOrderDataRequest
