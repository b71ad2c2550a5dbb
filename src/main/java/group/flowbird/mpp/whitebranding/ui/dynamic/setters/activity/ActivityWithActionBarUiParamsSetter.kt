package group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import group.flowbird.mpp.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnDrawable

/** Base of the setters of screens with an action bar: status bar and action bar colours. */
abstract class ActivityWithActionBarUiParamsSetter {
    protected fun setColorForStatusBar(activity: AppCompatActivity, uiParams: UiParams) {
        activity.window?.statusBarColor = uiParams.statusBarColor
        val actionBar = activity.supportActionBar ?: return
        uiParams.navigationBarTintColor?.let { actionBar.setBackgroundDrawable(ColorDrawable(it)) } ?: return
        // The coloured bar's title and back arrow take the bar's text colour, so that they show on it.
        val textColor = uiParams.navigationBarTextColor ?: return
        activity.findViewById<Toolbar>(R.id.toolbar)?.run {
            setTitleTextColor(textColor)
            navigationIcon?.applyTintColorOnDrawable(textColor)
        }
    }
}
