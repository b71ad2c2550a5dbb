/*
 * Turns a Markerable into Google Maps MarkerOptions. Subclasses supply the markerable and its
 * icon, and generateMarkerOptions combines that icon with a position taken from the markerable's
 * latitude and longitude.
 */
package group.flowbird.mpp.map.markerOptions

import android.content.Context

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import group.flowbird.mpp.model.pojo.map.Markerable

abstract class MarkerableMarkerOptionsGenerator {
    abstract val markerable: Markerable

    /**
     * Open so subclasses can extend the options. The icon is built anew on each call.
     */
    open fun generateMarkerOptions(context: Context): MarkerOptions {
        val iconBitmapDescriptor = generateIconBitmapDescriptor(context)
        val position = LatLng(markerable.latitude, markerable.longitude)
        return MarkerOptions()
            .icon(iconBitmapDescriptor)
            .position(position)
    }

    protected abstract fun generateIconBitmapDescriptor(context: Context): BitmapDescriptor
}
