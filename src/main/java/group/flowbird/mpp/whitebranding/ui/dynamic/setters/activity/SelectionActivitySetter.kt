/*
 * Runs the shared status-bar and action-bar step of the base class, then fills the container view
 * with the main background colour.
 */
package group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.setBackgroundColorForView

/** The list pickers (country, city, language): status bar and list background. */
class SelectionActivitySetter : ActivityWithActionBarUiParamsSetter(), ActivityUiParamsBehaviour {
    override fun setParams(activity: AppCompatActivity, uiParams: UiParams) {
        setColorForStatusBar(activity, uiParams)
        // A layout without a view of id container gets no background change and no error.
        activity.findViewById<View>(R.id.container)?.let { setBackgroundColorForView(it, uiParams.mainBGColor) }
    }
}
