/*
 * Shows a confirmation dialog whose title, text and two button labels are string resource ids
 * carried in a serializable data object stored in the fragment arguments, and reports the user's
 * choice through NotificationCenter. showDialog builds the fragment, sets whether it can be
 * cancelled and shows it on the activity's fragment manager. Once the view is inflated, the texts
 * are translated and colored through the hosting AbstractActivity, and the buttons are wired. Both
 * buttons post the same notification id, false for cancel and true for apply, and then dismiss the
 * dialog.
 */
package group.flowbird.mpp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.DialogConfirmAccountDeletionBinding
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import java.io.Serializable

class CustomConfirmationDialog() : DialogFragment() {

    /** The texts go in the arguments, so a dialog that the system recreates shows them again. */
    constructor(dialogData: CustomDialogData) : this() {
        arguments = bundleOf(DIALOG_DATA to dialogData)
    }

    /**
     * Read from the arguments on every access rather than cached; requireArguments throws
     * IllegalStateException if the fragment was created through the no-arg constructor alone.
     */
    private val dialogData get() = requireArguments().getSerializable(DIALOG_DATA) as CustomDialogData

    private var _binding: DialogConfirmAccountDeletionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        private const val DIALOG_DATA = "dialogData"

        fun showDialog(
            activity: AbstractActivity,
            dialogData: CustomDialogData,
            isCancelable: Boolean = false
        ) {
            val dialog = CustomConfirmationDialog(dialogData)
            // Defaults to false, so a back press or a touch outside does not close the dialog and
            // only the two buttons do.
            dialog.isCancelable = isCancelable
            dialog.show(activity.supportFragmentManager, CustomConfirmationDialog::class.java.name)
        }

        @JvmStatic
        fun onCancelButtonClick(dialog: CustomConfirmationDialog, v: View) {
            NotificationCenter.notify(6, false)
            // dismissAllowingStateLoss still closes the dialog after the activity has saved its
            // state, where dismiss() would throw.
            dialog.dismissAllowingStateLoss()
        }

        private fun handleApply(dialog: CustomConfirmationDialog, v: View) {
            NotificationCenter.notify(6, true)
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun initUIColors() {
        // The cast fails with ClassCastException in any other host activity, because uiParams and
        // getTranslatedText come from AbstractActivity.
        val activity = requireActivity() as AbstractActivity
        // run makes uiParams the receiver, so black100 and primary100 resolve against it.
        activity.uiParams.run {
            binding.dialogTitle.apply {
                text = activity.getTranslatedText(dialogData.titleId)
                applyTextColor(this@apply, black100)
            }
            binding.dialogText.apply {
                text = activity.getTranslatedText(dialogData.textId)
                applyTextColor(this@apply, black100)
            }
            binding.cancelButton.apply {
                text = activity.getTranslatedText(dialogData.cancelBtnText)
                applyTextColor(this@apply, primary100)
            }
            binding.applyButton.apply {
                text = activity.getTranslatedText(dialogData.applyBtnText)
                applyTextColor(this@apply, primary100)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmAccountDeletionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null //free memory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the binding, so it must run after onCreateView has set it.
        initUIColors()
        binding.cancelButton.setOnClickListener { onCancelButtonClick(this, it) }
        binding.applyButton.setOnClickListener { handleApply(this, it) }
    }

    /**
     * Serializable so that it fits in the arguments bundle. Only the cancel label has a default:
     * CustomDialogData(a, b, applyBtnText = c) shows R.string.cancel on the cancel button.
     */
    data class CustomDialogData(
        @StringRes val titleId: Int,
        @StringRes val textId: Int,
        @StringRes val cancelBtnText: Int = R.string.cancel,
        @StringRes val applyBtnText: Int
    ) : Serializable
}
