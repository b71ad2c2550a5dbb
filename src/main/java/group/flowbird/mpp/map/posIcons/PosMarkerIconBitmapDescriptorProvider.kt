/*
 * Wraps the bitmap from PosMarkerIconBitmapProvider in a BitmapDescriptor that Google Maps accepts
 * as a marker icon. The bitmap is rendered again on every call.
 */
package group.flowbird.mpp.map.posIcons

import android.content.Context

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object PosMarkerIconBitmapDescriptorProvider {

    fun getPosIconBitmapDescriptor(context: Context, posIconData: PosIconData): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(PosMarkerIconBitmapProvider.getPosIconBitmap(context, posIconData))
    }
}
