package group.flowbird.mpp.helpers

import android.location.Location
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import group.flowbird.mpp.fragments.BaseParkingMapFragment
import group.flowbird.mpp.model.models.BaseGoogleMapObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.ln

/**
 * Drives the map of a BaseParkingMapFragment: camera moves, the markers of the map objects it is
 * given, and the callbacks of the fragment (camera stopped, object tapped).
 */
class GoogleMapHelper(private val fragment: BaseParkingMapFragment) {

    /** What the camera saw when it last stopped: its centre, zoom, bounds and radius in metres. */
    data class CircleVision(val center: LatLng, val zoom: Float, val bounds: LatLngBounds, val radius: Double)

    private var googleMap: GoogleMap? = null
    private val markers = LinkedHashMap<BaseGoogleMapObject, Marker>()
    private var markersJob: Job? = null

    var currentCircleVision: CircleVision? = null
        private set

    val currentCameraPosition: CameraPosition?
        get() = googleMap?.cameraPosition

    var currentZoom: Float
        get() = googleMap?.cameraPosition?.zoom ?: 0f
        set(value) {
            googleMap?.animateCamera(CameraUpdateFactory.zoomTo(value))
        }

    fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnCameraIdleListener { onCameraIdle(map) }
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? BaseGoogleMapObject)?.let { fragment.onMapObjectClicked(it) }
            true
        }
        map.setOnMapClickListener { fragment.onMapClicked() }
    }

    fun onMapReleased() {
        markersJob?.cancel()
        markers.clear()
        googleMap = null
        currentCircleVision = null
    }

    fun isMapReadyToMove(): Boolean = googleMap != null

    private fun onCameraIdle(map: GoogleMap) {
        val camera = map.cameraPosition
        val bounds = map.projection.visibleRegion.latLngBounds
        val radius = distance(bounds.southwest, bounds.northeast) / 2
        val previous = currentCircleVision
        // The camera counts as moved far enough once its centre leaves the inner half of what
        // was seen before.
        val isMovedFarEnough = previous == null || distance(previous.center, camera.target) > previous.radius / 2
        val isZoomChanged = previous == null || previous.zoom != camera.zoom
        currentCircleVision = CircleVision(camera.target, camera.zoom, bounds, radius)
        fragment.onMapMoved(isMovedFarEnough, isZoomChanged, camera.target)
    }

    fun moveCameraToZoom(latLng: LatLng, zoom: Float, animated: Boolean = false) {
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        if (animated) googleMap?.animateCamera(update) else googleMap?.moveCamera(update)
    }

    /** Centres on latLng at the zoom where radius metres fill half the width of a phone screen. */
    fun moveCameraToRadius(latLng: LatLng, radius: Double, animated: Boolean = false) {
        val metresPerDpAtZoom0 = 156543.03392 * cos(Math.toRadians(latLng.latitude))
        val zoom = ln(metresPerDpAtZoom0 * HALF_SCREEN_DP / radius) / ln(2.0)
        moveCameraToZoom(latLng, zoom.toFloat(), animated)
    }

    /**
     * Adds a marker for each object, drawn with the fragment's bitmap for it. Objects for which
     * hidingPredicate is true are added hidden.
     */
    fun setMarkers(
        objects: List<BaseGoogleMapObject>,
        zIndex: Float = 0f,
        hidingPredicate: ((BaseGoogleMapObject) -> Boolean)? = null
    ) {
        markersJob = fragment.lifecycleScope.launch {
            objects.forEach { obj ->
                val map = googleMap ?: return@launch
                val bitmap = fragment.getMapBitmapForObject(obj)
                val options = MarkerOptions()
                    .position(LatLng(obj.objectLatitude, obj.objectLongitude))
                    .title(obj.objectTitle)
                    .zIndex(zIndex)
                    .icon(bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) })
                val marker = map.addMarker(options)
                marker.tag = obj
                marker.isVisible = hidingPredicate?.invoke(obj) != true
                markers.remove(obj)?.remove()
                markers[obj] = marker
            }
            fragment.onMarkersAddingFinished()
        }
    }

    fun changeItemsVisibility(visible: Boolean) {
        markers.values.forEach { it.isVisible = visible }
    }

    fun changeVisibilityBy(predicate: (BaseGoogleMapObject) -> Boolean, visible: Boolean) {
        markers.filterKeys(predicate).values.forEach { it.isVisible = visible }
    }

    /** Removes the markers of the matching objects; markers still being added are dropped too. */
    fun removeObjectsBy(predicate: (BaseGoogleMapObject) -> Boolean) {
        markersJob?.cancel()
        markers.filterKeys(predicate).forEach { (obj, marker) ->
            marker.remove()
            markers.remove(obj)
        }
    }

    private fun distance(from: LatLng, to: LatLng): Double {
        val results = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        return results[0].toDouble()
    }

    companion object {
        private const val HALF_SCREEN_DP = 180.0
    }
}
