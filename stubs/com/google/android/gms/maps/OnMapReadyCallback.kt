// Stand-in for the map renderer (Google Maps SDK, not served by the registry).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
