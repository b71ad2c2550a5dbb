package group.flowbird.mpp.model.offstreet.models

/**
 * An Arrive booking of the customer. The booking list hands it on but reads none of its fields.
 */
class BookingModel
