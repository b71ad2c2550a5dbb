/*
 * Maps parking-position occupancy status and string tags to UiParams colors and to marker pixel
 * sizes. Unknown statuses or tags give null, so callers must handle a missing color or size.
 */
package group.flowbird.mpp.map

import android.content.res.Resources

import group.flowbird.mpp.models.PosOccupancy
import group.flowbird.mpp.models.PosStatus
import group.flowbird.mpp.utils.dpToPx
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

object HKMarkerProvider {
    const val OLD_METER_TAG = ""
    const val RED_TAG = "red"
    const val ORANGE_TAG = "orange"
    const val GREEN_TAG = "green"
    /**
     * Free maps to green and occupied to red, while closed and old-meter share grey. A null
     * occupancy or an unlisted status id returns null.
     */
    fun getColorByStatus(posOccupancy: PosOccupancy?, uiParams: UiParams) =
        when (posOccupancy?.status) {
            PosStatus.FREE_STATUS.id -> {
                uiParams.greenHKPos
            }
            PosStatus.OCCUPIED_STATUS.id -> {
                uiParams.redHKPos
            }
            PosStatus.CLOSED_STATUS.id,
            PosStatus.OLD_METER_STATUS.id -> {
                uiParams.greyHKPos
            }
            else -> null
        }

    fun getColorByTag(tag: String, uiParams: UiParams) = when (tag) {
        RED_TAG -> uiParams.redHKPos
        ORANGE_TAG -> uiParams.orangeHKPos
        GREEN_TAG -> uiParams.greenHKPos
        else -> null
    }

    /**
     * Converts the dp sizes to pixels with the given resources. For example, "medium" gives 60dp,
     * and any other tag gives null.
     */
    fun getIconSizeByTag(tag: String, resources: Resources) = when (tag) {
        "big" -> resources.dpToPx(70)
        "medium" -> resources.dpToPx(60)
        "small" -> resources.dpToPx(50)
        else -> null
    }
}
