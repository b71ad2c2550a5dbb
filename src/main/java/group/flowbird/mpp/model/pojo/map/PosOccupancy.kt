package group.flowbird.mpp.model.pojo.map

/**
 * Space occupancy is one class, kept with the HK models; this is the name the REST API imports.
 */
typealias PosOccupancy = group.flowbird.mpp.models.PosOccupancy
