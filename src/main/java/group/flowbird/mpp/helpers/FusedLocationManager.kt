package group.flowbird.mpp.helpers

import android.location.Location

/**
 * Hands the device location found by the fused location provider to the waiting callback.
 */
object FusedLocationManager {

    /** The provider's answer is a Location, or null when none is known yet. */
    @JvmStatic
    fun handleSuccess(result: Any?, callback: (Location?) -> Unit) {
        callback(result as? Location)
    }
}
