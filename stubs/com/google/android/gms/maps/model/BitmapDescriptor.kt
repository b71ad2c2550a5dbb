// Stand-in for the map renderer (Google Maps SDK, not served by the registry): a marker image.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(internal val bitmap: Bitmap)
