// Stand-in for the places search SDK (Google Places, not served by the registry): a picked place.
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
class Place(val latLng: LatLng?) : Parcelable
