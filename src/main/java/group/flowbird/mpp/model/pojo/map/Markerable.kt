package group.flowbird.mpp.model.pojo.map

/**
 * A point that the map draws as a marker of its own.
 */
interface Markerable : LatLon
