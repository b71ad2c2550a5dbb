// Stand-in for the map renderer (Google Maps SDK, not served by the registry): a plain view with
// no tiles. It keeps one GoogleMap (camera and markers), draws the visible markers' icons where
// the camera puts them, and turns a tap into a marker click or a map click.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val map = GoogleMap(this)
    internal var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null

    init {
        setWillNotDraw(false)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }

    internal fun projectionFor(camera: CameraPosition): Projection {
        // Before the first layout the size of a phone screen is assumed.
        val density = resources.displayMetrics.density
        val w = if (width > 0) width else (360 * density).toInt()
        val h = if (height > 0) height else (640 * density).toInt()
        return Projection(camera, w, h, density)
    }

    private fun iconBounds(marker: Marker): android.graphics.RectF? {
        val bitmap = marker.icon?.bitmap ?: return null
        val point = map.projection.toScreenLocation(marker.position)
        // Icons are anchored at the middle of their bottom edge, as on the real map.
        return android.graphics.RectF(
            point.x - bitmap.width / 2f, point.y - bitmap.height,
            point.x + bitmap.width / 2f, point.y
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        map.markers.filter { it.isVisible }.sortedBy { it.zIndex }.forEach { marker ->
            val rect = iconBounds(marker) ?: return@forEach
            canvas.drawBitmap(marker.icon!!.bitmap, rect.left, rect.top, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val tapped = map.markers.lastOrNull {
                it.isVisible && iconBounds(it)?.contains(event.x, event.y) == true
            }
            if (tapped != null) {
                map.onMarkerClickListener?.onMarkerClick(tapped)
            } else {
                val projection = map.projection
                val bounds = projection.visibleRegion.latLngBounds
                val w = if (width > 0) width.toDouble() else 1.0
                val h = if (height > 0) height.toDouble() else 1.0
                map.onMapClickListener?.onMapClick(
                    com.google.android.gms.maps.model.LatLng(
                        bounds.northeast.latitude - (bounds.northeast.latitude - bounds.southwest.latitude) * event.y / h,
                        bounds.southwest.longitude + (bounds.northeast.longitude - bounds.southwest.longitude) * event.x / w
                    )
                )
            }
        }
        return true
    }
}
