// Stand-in for the map renderer (Google Maps SDK, not served by the registry). It keeps the
// camera and the markers of a MapView; listeners are called as the real map calls them (camera
// idle after each move, marker or map click on a tap).
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: MapView) {

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    internal val markers = mutableListOf<Marker>()
    internal var onCameraIdleListener: OnCameraIdleListener? = null
    internal var onMarkerClickListener: OnMarkerClickListener? = null
    internal var onMapClickListener: OnMapClickListener? = null

    val projection: Projection
        get() = view.projectionFor(cameraPosition)

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition).let {
            CameraPosition(it.target, it.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
        }
        view.invalidate()
        view.post { onCameraIdleListener?.onCameraIdle() }
    }

    // Without animation frames, an animated move lands at once.
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options) { changed ->
            if (changed.removed) markers.remove(changed)
            view.invalidate()
        }
        markers.add(marker)
        view.invalidate()
        return marker
    }

    fun clear() {
        markers.clear()
        view.invalidate()
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        view.infoWindowAdapter = adapter
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    companion object {
        private const val MIN_ZOOM = 2f
        private const val MAX_ZOOM = 21f
    }
}
