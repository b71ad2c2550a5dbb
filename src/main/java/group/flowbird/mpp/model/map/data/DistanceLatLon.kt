package group.flowbird.mpp.model.map.data

import group.flowbird.mpp.model.pojo.map.LatLon

/**
 * A point with its distance in metres from the user, null when the user's location is unknown.
 */
data class DistanceLatLon(val latLon: LatLon, val distance: Int?)
