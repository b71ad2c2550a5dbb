/*
 * Loads every district from the repository into zonesRef, keeps in filteredRef only those whose
 * park-zone centre lies inside the bounds, then suspends two seconds.
 */
package group.flowbird.mpp.fragments

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import group.flowbird.mpp.db.HKZone
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class ZonesInBoundsCoroutine(
    private val zonesRef: Ref.ObjectRef<List<HKZone>>,
    private val fragment: ParkingMapFragment,
    private val filteredRef: Ref.ObjectRef<List<HKZone>>,
    private val bounds: LatLngBounds
) {
    suspend fun run() {
        zonesRef.element = fragment.hkRepository.getAllDistricts()
        // zonesRef keeps the full list and filteredRef the subset, and both Refs are overwritten
        // rather than merged on each run.
        filteredRef.element = zonesRef.element.filter {
            bounds.contains(
                LatLng(
                    it.parkZoneCenterLatitude.toDouble(),
                    it.parkZoneCenterLongitude.toDouble()
                )
            )
        }
        delay(2000)
    }
}
