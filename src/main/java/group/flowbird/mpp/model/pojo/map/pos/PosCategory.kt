package group.flowbird.mpp.model.pojo.map.pos

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * Category terms of a POS entry (Pos.category).
 */
object PosCategory {
    const val VARIOFLEX = "varioflex"
    const val MINIPARK = "minipark"

    /**
     * Off-street parkings of the ParkBee network, drawn with the short (icon only) marker.
     */
    object PARK_BEE {
        const val TERM = "parkbee"

        /**
         * The class icon of the POS as a bitmap, untinted; null when the icon is missing.
         */
        fun getShortPosBitmap(context: Context, pos: Pos, uiParams: UiParams): Bitmap? =
            AppCompatResources.getDrawable(context, pos.cls.iconRes)?.mutate()?.toBitmap()
    }
}
