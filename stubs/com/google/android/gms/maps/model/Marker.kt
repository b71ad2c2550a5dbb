// Stand-in for the map renderer (Google Maps SDK, not served by the registry): a marker the map keeps.
package com.google.android.gms.maps.model

class Marker internal constructor(options: MarkerOptions, private val onChange: (Marker) -> Unit) {
    val position: LatLng = options.position ?: LatLng(0.0, 0.0)
    val title: String? = options.title
    internal val icon: BitmapDescriptor? = options.icon
    internal val zIndex: Float = options.zIndex
    var tag: Any? = null
    var isVisible: Boolean = true
        set(value) {
            field = value
            onChange(this)
        }
    internal var removed = false
        private set

    fun remove() {
        removed = true
        onChange(this)
    }
}
