package group.flowbird.mpp.model.pojo.map

/**
 * Zone occupancy is one class, kept with the HK models; this is the name the REST API imports.
 */
typealias ZoneOccupancy = group.flowbird.mpp.models.ZoneOccupancy
