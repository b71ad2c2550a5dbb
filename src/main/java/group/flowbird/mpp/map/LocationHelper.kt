/*
 * start first replays each enabled provider's cached fix, then subscribes on the main looper.
 * Every fix, cached or live, updates lastLocation before reaching onLocation. stop cancels every
 * subscription.
 */
package group.flowbird.mpp.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Follows the device location through the GPS and network providers while started, keeping the
 * latest fix. Starting needs the location permission.
 */
class LocationHelper(context: Context, private val onLocation: (Location) -> Unit) : LocationListener {

    /**
     * If the service is missing, start and stop do nothing.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    var lastLocation: Location? = null
        private set

    @SuppressLint("MissingPermission")
    fun start() {
        val manager = locationManager ?: return
        // Cached fixes are replayed in list order, GPS then network, whatever their age. The
        // network fix can therefore end up in lastLocation.
        PROVIDERS.filter { manager.isProviderEnabled(it) }.forEach { provider ->
            manager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
            // Updates come at most every 10 s and after at least 10 m of movement.
            manager.requestLocationUpdates(provider, 10_000L, 10f, this, Looper.getMainLooper())
        }
    }

    fun stop() {
        locationManager?.removeUpdates(this)
    }

    override fun onLocationChanged(location: Location) {
        lastLocation = location
        onLocation(location)
    }

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
