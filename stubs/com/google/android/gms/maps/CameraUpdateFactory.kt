// Stand-in for the map renderer (Google Maps SDK, not served by the registry).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.target, zoom) }
}
