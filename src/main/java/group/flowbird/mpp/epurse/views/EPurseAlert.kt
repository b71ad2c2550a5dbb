/*
 * Shows an alert dialog with a custom layout, an optional title, message and icon, and up to three
 * buttons that each run their Runnable when tapped. onCreateDialog inflates the layout and builds
 * the AlertDialog. onCreateView hands that same view back, and onViewCreated then fills in the
 * texts, icon and colours from UiParams. If no button is given, a single translated OK button is
 * added.
 */
package group.flowbird.mpp.epurse.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

class EPurseAlert(
    private val uiParams: UiParams = UiParams(),
    private val titleText: CharSequence? = null,
    private val messageText: CharSequence? = null,
    private val positiveButton: EPurseAlertButton? = null,
    private val neutralButton: EPurseAlertButton? = null,
    private val negativeButton: EPurseAlertButton? = null,
    private val iconResId: Int? = null,
    private val iconTintColor: Int? = null
) : DialogFragment() {

    init {
        // Injection from the shared DI component happens at construction, before any lifecycle
        // callback runs.
        EPurse.Provider.diComponent.inject(this)
    }

    /**
     * This is set only in onCreateDialog and returned from onCreateView, so reading it before
     * onCreateDialog has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a process restore), the alert has lost its texts and
        // button actions: it closes.
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // builder is null when the fragment has no context. Every builder call below is then
        // skipped, and the superclass dialog is returned instead.
        val builder = context?.let { context ->

            dialogView = LayoutInflater.from(context).inflate(R.layout.epurse_dialog, null, false)

            AlertDialog.Builder(context).setView(dialogView)
        }

        // This becomes true once any caller button is added. For example, with only negativeButton
        // given, no OK button is added and the dialog shows just that one button.
        var shouldSetDefaultButton = false

        positiveButton?.let {
            builder?.setPositiveButton(it.title) { _, _ -> it.onClickAction?.run() }
            shouldSetDefaultButton = true
        }
        neutralButton?.let {
            builder?.setNeutralButton(it.title) { _, _ -> it.onClickAction?.run() }
            shouldSetDefaultButton = true
        }
        negativeButton?.let {
            builder?.setNegativeButton(it.title) { _, _ -> it.onClickAction?.run() }
            shouldSetDefaultButton = true
        }

        if (!shouldSetDefaultButton) {
            // A null listener means the button does nothing except the dismissal that AlertDialog
            // performs on any button click.
            builder?.setPositiveButton(
                EPurse.Provider.getTranslatedText(context, group.flowbird.mpp.R.string.general_ok),
                null
            )
        }

        return builder?.create() ?: run {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view inflated in onCreateDialog becomes the fragment's view, which onViewCreated
        // receives.
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { context ->
            val checkmarkIconImageView = view.findViewById<AppCompatImageView>(R.id.checkmark)
            val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
            val messageTextView = view.findViewById<TextView>(R.id.message_text_view)

            (dialog as AlertDialog?)?.let { alertDialog ->
                alertDialog.setOnShowListener {
                    val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    val neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)

                    arrayOf(positiveButton, neutralButton, negativeButton)
                        .forEach { it.setTextColor(uiParams.themeColor) }
                }

                iconTintColor?.let { checkmarkIconImageView?.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }

                titleTextView.setTextColor(uiParams.ePurseTextColor)
                messageTextView.setTextColor(uiParams.ePurseTextColor)

                // A null or empty title hides the view, so the layout leaves no blank line for it.
                if (titleText.isNullOrEmpty()) {
                    titleTextView.visibility = View.GONE
                } else {
                    titleTextView.text = titleText
                    titleTextView.visibility = View.VISIBLE
                }

                // A null message keeps whatever text the layout already has.
                messageText?.let(messageTextView::setText)

                checkmarkIconImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context, iconResId ?: group.flowbird.mpp.R.mipmap.ic_launcher
                    )
                )

                iconTintColor?.let { checkmarkIconImageView.setColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
            }
        }
    }

    /**
     * Holds the label and click action for one dialog button. A null action leaves only the
     * dialog's own dismissal on click.
     */
    data class EPurseAlertButton(
        val title: CharSequence? = null,
        val onClickAction: Runnable? = null
    )
}
