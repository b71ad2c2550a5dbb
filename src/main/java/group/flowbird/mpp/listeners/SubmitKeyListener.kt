package group.flowbird.mpp.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import group.flowbird.mpp.activities.SubmitFormInterface

/**
 * Sends the form when the keyboard's done or go key, or enter, is pressed in a field.
 */
class SubmitKeyListener(private val form: SubmitFormInterface) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val isSubmit = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (isSubmit) form.submitForm()
        return isSubmit
    }
}
