package group.flowbird.mpp.model.offstreet.parkbee

/**
 * Books a ParkBee garage for a period. The app sends or receives it through the REST API but reads
 * none of its fields.
 */
class ParkbeeOrderCreate
