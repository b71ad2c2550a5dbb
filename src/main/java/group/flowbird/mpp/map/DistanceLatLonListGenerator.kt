/*
 * Wraps each LatLon in a DistanceLatLon that carries its distance in meters from an optional
 * origin. When an origin is given, the result is sorted nearest first by
 * DecreaseDistancePndComparator.
 */
package group.flowbird.mpp.map

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import group.flowbird.mpp.model.map.data.DistanceLatLon
import group.flowbird.mpp.model.pojo.map.LatLon

object DistanceLatLonListGenerator {
    fun generateDistancePndListWithDistance(location: LatLng? = null, latLonList: List<LatLon>): List<DistanceLatLon> {
        val distanceLatLonList: MutableList<DistanceLatLon> = mutableListOf()
        latLonList.forEach {
            // With no location, every item's distance stays null.
            val distance = location?.let { currentLatLng ->
                distanceFrom(
                    currentLatLng.latitude,
                    currentLatLng.longitude,
                    it.latitude,
                    it.longitude
                )
            }
            val distanceLatLon = DistanceLatLon(it, distance)
            distanceLatLonList.add(distanceLatLon)
        }
        // Without a location all distances are null, so the input order is returned as is.
        // sortedWith returns a new, stable-sorted list, so points at equal distance keep their
        // input order.
        return if(location != null) {
            distanceLatLonList.sortedWith(DecreaseDistancePndComparator())
        } else {
            distanceLatLonList
        }
    }

    // Distance in meters between the two points, truncated to an Int
    private fun distanceFrom(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        // distanceBetween puts the distance in results[0] and bearings in the later slots. The
        // array needs at least one element.
        val results = FloatArray(3)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0].toInt()
    }
}
