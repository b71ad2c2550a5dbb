/*
 * Orders DistanceLatLon entries by ascending distance, so sorting with it puts the nearest first.
 */
package group.flowbird.mpp.map

import group.flowbird.mpp.model.map.data.DistanceLatLon

class DecreaseDistancePndComparator: Comparator<DistanceLatLon> {
    override fun compare(first: DistanceLatLon, second: DistanceLatLon): Int {
        // A null distance counts as 0, so entries without a distance sort alongside the closest
        // ones.
        val firstDistanceInt = first.distance ?: 0
        val secondDistanceInt = second.distance ?: 0
        if (firstDistanceInt > secondDistanceInt) {
            return 1
        } else if (firstDistanceInt < secondDistanceInt) {
            return -1
        }
        return 0
    }
}
