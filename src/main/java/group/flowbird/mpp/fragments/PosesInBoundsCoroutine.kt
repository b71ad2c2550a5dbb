/*
 * Replaces the shared poses Ref with every repository pose whose latitude and longitude lie inside
 * the bounds, then suspends two seconds before returning.
 */
package group.flowbird.mpp.fragments

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import group.flowbird.mpp.db.HKPos
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class PosesInBoundsCoroutine(
    private val posesRef: Ref.ObjectRef<List<HKPos>?>,
    private val fragment: ParkingMapFragment,
    private val bounds: LatLngBounds
) {
    suspend fun run() {
        posesRef.element = fragment.hkRepository.getAllPoses().filter {
            bounds.contains(
                LatLng(it.latitude, it.longitude)
            )
        }
        delay(2000)
    }
}
