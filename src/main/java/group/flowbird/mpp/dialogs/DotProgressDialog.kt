/*
 * Shows a title-less dialog from dialog_dot_progress, whose message TextView serves as the title.
 * Both setTitle overloads translate through DynamicViewUtils and write into that view, and a null
 * title falls back to a loading text.
 */
package group.flowbird.mpp.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.DynamicViewUtils

class DotProgressDialog(context: Context) : Dialog(context) {

    private var titleView: TextView? = null

    init {
        // This call must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_dot_progress)
    }

    /**
     * The lookup result is cached once the view is found. If the layout lacks messageTextView,
     * each call searches again and the title is ignored.
     */
    private fun getTitleView(): TextView? {
        var view = titleView
        if (view == null) {
            view = findViewById(R.id.messageTextView)
            titleView = view
        }
        return view
    }

    override fun setTitle(@StringRes titleId: Int) {
        val title = DynamicViewUtils.getTranslatedText(context, titleId, null)
        setTitle(title)
    }

    override fun setTitle(title: CharSequence?) {
        getTitleView()?.apply {
            // setTitle(null) shows the translated discovery_loading string instead of clearing the
            // text.
            text = title ?: DynamicViewUtils.getTranslatedText(this@DotProgressDialog.context, R.string.discovery_loading, null)
        }
    }

    companion object
}
