// Stand-in for the map renderer (Google Maps SDK, not served by the registry): what the camera sees.
package com.google.android.gms.maps.model

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)
