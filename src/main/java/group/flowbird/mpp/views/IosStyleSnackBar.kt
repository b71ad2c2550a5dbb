package group.flowbird.mpp.views

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * A rounded, light snackbar in the brand's colours, as on iOS. snackBarAction runs when it
 * closes.
 */
object IosStyleSnackBar {

    @JvmStatic
    fun showSnackBar(activity: Activity?, uiParams: UiParams, message: String, snackBarAction: (() -> Unit)? = null) {
        val root = activity?.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).apply {
            view.background = GradientDrawable().apply {
                setColor(uiParams.white100)
                cornerRadius = 12 * root.resources.displayMetrics.density
            }
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.setTextColor(uiParams.black100)
            snackBarAction?.let { action ->
                addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = action()
                })
            }
        }.show()
    }
}
