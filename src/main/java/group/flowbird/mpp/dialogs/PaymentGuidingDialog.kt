package group.flowbird.mpp.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.getTranslatedText

/**
 * Explains how a payment method handles the user's data; its privacy button runs
 * onPrivacyClick, OK just closes it. The text is kept in the arguments; onPrivacyClick is not, so
 * a dialog that the system recreates shows no privacy button.
 */
class PaymentGuidingDialog(
    content: CharSequence? = null,
    private val onPrivacyClick: (() -> Unit)? = null
) : DialogFragment() {

    init {
        arguments = bundleOf("content" to content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(translated(R.string.help_data_privacy_title))
            .setMessage(requireArguments().getCharSequence("content"))
            .setNeutralButton(if (onPrivacyClick != null) translated(R.string.infos_privacy_policy) else null) { _, _ -> onPrivacyClick?.invoke() }
            .setPositiveButton(translated(R.string.dlg_ok_button), null)
            .create()
    }

    private fun translated(id: Int): CharSequence = context.getTranslatedText(id) ?: getString(id)
}
