package group.flowbird.mpp.model.pojo.arrive

/**
 * The Arrive (ParkWhiz) booking of an order: its pass and the garage's address. The app sends or
 * receives it through the REST API but reads none of its fields.
 */
class ArriveDataClass
