/*
 * Base for view holders bound to a nullable ParkFacility that tints the stroke of a cell separator
 * with the brand theme color. The manager is injected when the holder is built. Subclasses call
 * getColoredSeparatorTextView only after rootView is available, because the lookup goes through
 * it.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.widget.TextView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractViewHolder
import group.flowbird.mpp.model.pojo.map.ParkFacility
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnStrokeInDrawableForHeaderTextList
import javax.inject.Inject

abstract class DynamicUiParamsCityHolder : AbstractViewHolder<ParkFacility?>() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    /**
     * Runs before any subclass initializer. If the root component is null, nothing is injected and
     * the first use of the manager throws.
     */
    init {
        ApplicationParkeon.rootComponent?.inject(this)
    }

    /**
     * Reads the current UI parameters on each call, so a changed theme shows on the next bind.
     */
    protected fun getColoredSeparatorTextView(): TextView {
        val dynamicUiParams = dynamicUiParamsManager.retrieveUiParams()
        val separatorTextView = rootView.findViewById<TextView>(R.id.country_cell_separator)
        separatorTextView?.let { view ->
            applyColorOnStrokeInDrawableForHeaderTextList(view, dynamicUiParams.themeColor)
        }
        return separatorTextView
    }
}
