/*
 * Base for view holders bound to a CountryHolder that tints the stroke of a cell separator with
 * the brand theme color. The manager is injected when the holder is built. Subclasses call
 * getColoredSeparatorTextView after rootView exists, because the separator is looked up there.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.widget.TextView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractViewHolder
import group.flowbird.mpp.holders.CountryHolder
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnStrokeInDrawableForHeaderTextList
import javax.inject.Inject

abstract class DynamicUiParamsCountryHolder : AbstractViewHolder<CountryHolder>() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    /**
     * Runs before subclass initializers. With no root component, the lateinit manager stays unset
     * and access throws.
     */
    init {
        ApplicationParkeon.rootComponent?.inject(this)
    }

    protected fun getColoredSeparatorTextView(): TextView {
        val dynamicUiParams = dynamicUiParamsManager.retrieveUiParams()
        // Uses the same separator id as the city holder, so both cell layouts share one styling
        // path.
        val separatorTextView = rootView.findViewById<TextView>(R.id.country_cell_separator)
        separatorTextView?.let { view ->
            applyColorOnStrokeInDrawableForHeaderTextList(view, dynamicUiParams.themeColor)
        }
        return separatorTextView
    }
}
