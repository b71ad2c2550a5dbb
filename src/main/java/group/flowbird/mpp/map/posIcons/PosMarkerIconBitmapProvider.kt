/*
 * Renders a pos marker drawable into an ARGB bitmap at the drawable's intrinsic size. When the
 * icon data asks for scaling, it then resizes the result to a fixed square.
 */
package group.flowbird.mpp.map.posIcons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

import group.flowbird.mpp.utils.dpToPx

object PosMarkerIconBitmapProvider {

    fun getPosIconBitmap(context: Context, posIconData: PosIconData): Bitmap {
        val posIconDrawable = PosMarkerIconDrawableProvider.getPosDrawable(
            context, posIconData.color, posIconData.isVarioflexOrMiniPark
        )
        val resources = context.resources
        // createBitmap throws if the intrinsic width or height is not positive, for example a
        // drawable that reports -1.
        val bitmap = Bitmap.createBitmap(
            posIconDrawable.intrinsicWidth,
            posIconDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without bounds matching the canvas, a drawable keeps its default empty bounds and draws
        // nothing.
        posIconDrawable.setBounds(0, 0, canvas.width, canvas.height)
        posIconDrawable.draw(canvas)
        var posIconBitmap = BitmapDrawable(resources, bitmap).bitmap

        if(posIconData.isScaled) {
            val scaledSize = context.resources.dpToPx(75).toInt()
            // Both sides become 75 dp whatever the original aspect ratio. The filter flag is
            // false, so no bilinear filtering is applied.
            posIconBitmap = Bitmap.createScaledBitmap(posIconBitmap, scaledSize, scaledSize, false)
        }
        return posIconBitmap
    }
}
