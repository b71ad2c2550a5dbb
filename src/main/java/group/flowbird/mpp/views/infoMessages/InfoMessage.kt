package group.flowbird.mpp.views.infoMessages

import android.content.Context
import android.view.View
import group.flowbird.mpp.Constants
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * An explanation shown in a popup over the screen: once by itself (until the user has seen it),
 * then on demand.
 */
abstract class InfoMessage(
    private val context: Context?,
    private val view: View?,
    private val uiParams: UiParams,
    private val shownAutomaticallyKey: String
) {
    private var popup: Popup? = null

    abstract val titleResId: Int

    abstract fun getMessage(popup: Popup): CharSequence

    fun showMessageIfItNeedShowAutomatically() {
        val prefs = context?.getSharedPreferences(Constants.PreferencesKey.PARKEON_PREFS, Context.MODE_PRIVATE) ?: return
        if (prefs.getBoolean(shownAutomaticallyKey, true)) {
            prefs.edit().putBoolean(shownAutomaticallyKey, false).apply()
            showHideExplanationMessage()
        }
    }

    /** Shows the message, or closes it when it is showing. */
    fun showHideExplanationMessage() {
        popup?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return
        }
        val context = context ?: view?.context ?: return
        popup = Popup(context, uiParams, titleResId).apply {
            setMessage(getMessage(this))
            setPositiveButton(android.R.string.ok)
            show()
        }
    }
}
