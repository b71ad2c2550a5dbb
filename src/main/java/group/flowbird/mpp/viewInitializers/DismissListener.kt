/*
 * A dialog dismiss listener that hides the soft keyboard, using the activity's focused view, or
 * else its window's decor view, for the window token.
 */
package group.flowbird.mpp.viewInitializers

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import group.flowbird.mpp.activities.AbstractActivity

/** Closes the soft keyboard that the code dialog opened. */
internal class DismissListener(private val activity: AbstractActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Without a focused view or a window there is no token to pass, so nothing is hidden.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
