// Stand-in for the map renderer (Google Maps SDK, not served by the registry): Web Mercator
// projection of the camera onto a view of the given size in pixels (256 dp tiles).
package com.google.android.gms.maps

import android.graphics.PointF
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

class Projection internal constructor(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    density: Float
) {
    private val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())

    private fun worldX(lng: Double) = (lng + 180.0) / 360.0 * worldSize
    private fun worldY(lat: Double): Double {
        val s = sin(Math.toRadians(lat.coerceIn(-85.0, 85.0)))
        return (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * worldSize
    }

    private fun fromWorld(x: Double, y: Double): LatLng {
        val lng = x / worldSize * 360.0 - 180.0
        val n = PI * (1 - 2 * y / worldSize)
        return LatLng(Math.toDegrees(atan(0.5 * (exp(n) - exp(-n)))), lng)
    }

    /**
     * Gives a PointF with fractional pixels, unlike the Maps SDK, whose toScreenLocation returns
     * an integer android.graphics.Point.
     */
    fun toScreenLocation(latLng: LatLng): PointF = PointF(
        (worldX(latLng.longitude) - worldX(camera.target.longitude) + width / 2.0).toFloat(),
        (worldY(latLng.latitude) - worldY(camera.target.latitude) + height / 2.0).toFloat()
    )

    val visibleRegion: VisibleRegion
        get() {
            val cx = worldX(camera.target.longitude)
            val cy = worldY(camera.target.latitude)
            val sw = fromWorld(cx - width / 2.0, cy + height / 2.0)
            val ne = fromWorld(cx + width / 2.0, cy - height / 2.0)
            return VisibleRegion(LatLngBounds(sw, ne))
        }
}
