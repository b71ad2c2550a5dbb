/*
 * Tints the left icon of generic list items with the brand theme color. The base holder first sets
 * up the icon, then this holder tints it. The manager comes from the root component at
 * construction.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.content.Context
import android.widget.ImageView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.holders.ListItem
import group.flowbird.mpp.holders.ListItemHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView
import javax.inject.Inject

class DynamicUiParamsListItemHolder : ListItemHolder() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    init {
        // Must succeed before initLeftIcon runs, since that method reads the lateinit manager.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    override fun initLeftIcon(context: Context, listItem: ListItem, leftImageView: ImageView) {
        // The parent sets up the icon first, so the tint lands on the image it placed.
        super.initLeftIcon(context, listItem, leftImageView)
        // The hkemobility app entry keeps its icon untinted
        if (R.string.my_account_more_hkemobility_app_label != listItem.nameResId) {
            applyTintColorOnImageView(
                leftImageView,
                dynamicUiParamsManager.retrieveUiParams().themeColor
            )
        }
    }
}
