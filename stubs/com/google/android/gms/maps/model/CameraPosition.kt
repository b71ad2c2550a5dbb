// Stand-in for the map renderer (Google Maps SDK, not served by the registry): where the camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
