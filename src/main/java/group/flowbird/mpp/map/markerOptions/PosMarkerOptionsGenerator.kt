/*
 * Builds marker options for a Pos. The icon depends on the pos colour, on whether its category is
 * varioflex or minipark, and on whether it is the selected pos. That data goes through
 * PosMarkerIconBitmapDescriptorProvider, which renders the bitmap and wraps it.
 */
package group.flowbird.mpp.map.markerOptions

import android.content.Context
import android.content.res.Resources

import com.google.android.gms.maps.model.BitmapDescriptor

import group.flowbird.mpp.map.posIcons.PosIconData
import group.flowbird.mpp.map.posIcons.PosMarkerIconBitmapDescriptorProvider
import group.flowbird.mpp.model.pojo.map.Pos

class PosMarkerOptionsGenerator(
    resources: Resources,
    override val markerable: Pos,
    private val selectedPosId: String?
) : MarkerableMarkerOptionsGenerator() {

    override fun generateIconBitmapDescriptor(context: Context): BitmapDescriptor {
        // The icon is scaled only when this pos's id equals selectedPosId.
        val posIconData = generatePosIconData(markerable, markerable.id == selectedPosId)
        return PosMarkerIconBitmapDescriptorProvider.getPosIconBitmapDescriptor(context, posIconData)
    }

    companion object {
        const val MINIPARK_CATEGORY = "minipark"
        const val VARIOFLEX_CATEGORY = "varioflex"

        fun generatePosIconData(pos: Pos, isScaled: Boolean): PosIconData {
            // The match is exact and case-sensitive, so a category of "Minipark" would not count.
            val isVarioflexOrMiniPark = pos.category == VARIOFLEX_CATEGORY || pos.category == MINIPARK_CATEGORY
            return PosIconData(pos.color, isVarioflexOrMiniPark, isScaled)
        }
    }
}
