package group.flowbird.mpp.whitebranding.ui.dynamic.setters.activity

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/** Base of the setters of screens with an action bar: status bar and action bar colours. */
abstract class ActivityWithActionBarUiParamsSetter {
    protected fun setColorForStatusBar(activity: AppCompatActivity, uiParams: UiParams) {
        activity.window?.statusBarColor = uiParams.statusBarColor
        uiParams.navigationBarTintColor?.let { activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(it)) }
    }
}
