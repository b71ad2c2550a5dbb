/*
 * Base for view holders showing a Product that builds a tinted icon from the product's kind.
 * Subclasses call getColoredImageDrawable during binding with a context, and it returns the
 * drawable, not assigning it. The manager is injected at construction.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractViewHolder
import group.flowbird.mpp.model.Product
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable
import javax.inject.Inject

abstract class DynamicUiParamsProductElementHolder : AbstractViewHolder<Product>() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    init {
        // Without a root component the manager stays unset and getColoredImageDrawable throws.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    protected fun getColoredImageDrawable(product: Product, context: Context): Drawable? {
        val dynamicUiParams = dynamicUiParamsManager.retrieveUiParams()
        val idDrawable: Int
        val colorToApply: Int
        // Hourly products get the ticket icon in the theme color. Any other product gets the
        // calendar icon in the long-term ticket color.
        if (product.isHourly) {
            idDrawable = R.drawable.ico_ticket_temporaire
            colorToApply = dynamicUiParams.themeColor
        } else {
            idDrawable = R.drawable.ic_calendar
            colorToApply = dynamicUiParams.longTermTicketColor
        }
        val imageDrawable = AppCompatResources.getDrawable(context, idDrawable)
        // Returns null when the resource cannot be loaded, so callers must handle a missing icon.
        return if (imageDrawable != null) applyTintColorOnDrawable(imageDrawable, colorToApply) else null

    }
}
