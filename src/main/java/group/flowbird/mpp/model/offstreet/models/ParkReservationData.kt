package group.flowbird.mpp.model.offstreet.models

/**
 * A reservation being prepared for an off-street parking. The POS details receive it but read
 * none of its fields.
 */
class ParkReservationData
