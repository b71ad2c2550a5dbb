/*
 * Shows a Popup whose title area holds an inflated warning layout. The title keeps its layout text
 * and gets the black color, the first message is black and the second message uses the warning
 * color. The content is built once in init from the constructor arguments, so the messages cannot
 * change afterwards.
 */
package group.flowbird.mpp.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import group.flowbird.mpp.R
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class DayCardWarningDialog(
    context: Context,
    val uiParams: UiParams,
    private val message: String,
    private val secondMessage: String
) : Popup(context, uiParams) {
    init {
        buildContentView()
    }

    private fun buildContentView() {
        // The view is inflated with a null parent, so the root layout params from the XML are not
        // applied.
        val customView = LayoutInflater.from(context).inflate(R.layout.textview_warning, null)
        // Each view is optional, and a missing id skips that view silently.
        customView.findViewById<TextView>(R.id.title)?.also {
            applyTextColor(it, uiParams.black100)
        }
        customView.findViewById<TextView>(R.id.message)?.also {
            applyTextColor(it, uiParams.black100)
            it.text = message
        }
        customView.findViewById<TextView>(R.id.second_message)?.also {
            applyTextColor(it, uiParams.warning100)
            it.text = secondMessage
        }
        setCustomTitle(customView)
    }
}
