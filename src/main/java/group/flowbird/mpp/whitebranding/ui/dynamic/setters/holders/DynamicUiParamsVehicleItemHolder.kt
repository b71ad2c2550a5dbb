/*
 * Replaces the left icon of vehicle list items with a car drawable built for the brand theme
 * color, then tints the image view with that color. It does not call the parent's initLeftIcon.
 * The manager is injected at construction. The class stays open for further subclassing.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.content.Context
import android.widget.ImageView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.holders.vehicle.VehicleItemHolder
import group.flowbird.mpp.holders.vehicle.VehicleListItem
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import javax.inject.Inject

open class DynamicUiParamsVehicleItemHolder : VehicleItemHolder() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    init {
        ApplicationParkeon.rootComponent?.inject(this)
    }

    override fun initLeftIcon(
        context: Context,
        listItem: VehicleListItem,
        leftImageView: ImageView
    ) {
        // Parameters are read once, so the drawable and the tint use the same theme color.
        val dynamicUiParams = dynamicUiParamsManager.retrieveUiParams()
        leftImageView.setImageDrawable(
            getCarLeftDrawable(
                listItem,
                context,
                dynamicUiParams.themeColor
            )
        )
        // Also tints the view itself, on top of the color passed when building the drawable.
        applyTintColorOnImageView(leftImageView, dynamicUiParams.themeColor)
    }
}
