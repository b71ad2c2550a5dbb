/*
 * Base for view holders bound to a nullable History that colors the history header text with the
 * brand theme color. The manager is injected at construction. Subclasses call
 * getColoredHistoryHeader after rootView is set.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.holders

import android.widget.TextView
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.adapters.AbstractViewHolder
import group.flowbird.mpp.model.history.model.History
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import javax.inject.Inject

abstract class DynamicUiParamsHistoryHeaderHolder : AbstractViewHolder<History?>() {

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    init {
        // If the root component is missing, injection is skipped and the manager stays
        // uninitialized.
        ApplicationParkeon.rootComponent?.inject(this)
    }

    protected fun getColoredHistoryHeader(): TextView {
        val dynamicUiParams = dynamicUiParamsManager.retrieveUiParams()
        val textView = rootView.findViewById<TextView>(R.id.history_header)
        // Skips coloring when the layout has no history header view.
        if (textView != null) {
            applyTextColor(textView, dynamicUiParams.themeColor)
        }
        return textView
    }
}
