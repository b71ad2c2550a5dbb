// Stand-in for the map renderer (Google Maps SDK, not served by the registry): a camera move,
// applied to the current position.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
