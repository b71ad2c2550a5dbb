package group.flowbird.mpp.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

object UiUtils {

    /** Opens the device's mail application on its inbox; nothing happens when there is none. */
    @JvmStatic
    fun openMailApp(activity: Activity?) {
        activity ?: return
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BkLog.e("UiUtils", "no mail application", e)
        }
    }
}
