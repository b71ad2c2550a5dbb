/*
 * Shows or hides the redeem-code row and, while it is shown, keeps its label and icon in step with
 * the current order's redeem code. The constructor decides visibility once. A tap runs
 * showCodeDialog, which fills an input with the order's code and keeps that input in inputField.
 * The dialog's OK runs onValidationDialogClick, which reads inputField, writes the code into the
 * order and then calls refreshViews to repaint the row. Only showCodeDialog sets inputField, so
 * the OK handler depends on the dialog having been built first.
 */
package group.flowbird.mpp.viewInitializers

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

/**
 * The validation (redeem) code row of the product screen, shown when the user type has the codes
 * service active. A tap opens a dialog whose code is stored in the current order.
 */
class ValidationCodeViewInitializer(
    private val activity: AbstractActivity,
    private val view: View,
    isCodesServiceActive: Boolean
) {
    /**
     * The text field of the dialog opened last; each tap replaces it.
     */
    private var inputField: EditText? = null

    init {
        val codeLayout: ViewGroup = view.findViewById(R.id.redeem_code_layout)
        if (isCodesServiceActive) {
            codeLayout.visibility = View.VISIBLE
            codeLayout.setOnClickListener { showCodeDialog() }
            // Paints the row once at start from whatever code the order already holds.
            refreshViews()
        } else {
            // A hidden row gets no click listener, so refreshViews never runs for it.
            codeLayout.visibility = View.GONE
        }
    }

    private fun refreshViews() {
        // A missing order, or one that is not an Order, gives null, so the label falls back to the
        // translated field label.
        val order = activity.repository.accountRepository.currentOrder as? Order
        view.findViewById<MTextView>(R.id.redeem_code_label).text = order?.redeemCode
            ?: activity.getTranslatedString(R.string.parkings_create_ticket_duration_choice_available_code_field_label)
        // With no code the icon takes the theme colour; with any code it takes the active-code
        // colour.
        view.findViewById<ImageView>(R.id.redeem_code_icon).applyTintColorOnImageView(
            if (order?.redeemCode == null) activity.uiParams.themeColor else activity.uiParams.activeCodeColor
        )
    }

    private fun showCodeDialog() {
        // Without an Order the tap does nothing.
        val order = activity.repository.accountRepository.currentOrder as? Order ?: return
        // Inflated without a parent because the dialog attaches it through setView.
        val inputLayout = LayoutInflater.from(activity).inflate(R.layout.input_field_layout, null, false) as MTextInputLayout
        inputLayout.setHint(activity.getTranslatedString(R.string.parkings_code_field_label))
        inputField = inputLayout.findViewById<EditText>(R.id.tietView).apply { setText(order.redeemCode) }
        AlertDialog.Builder(activity)
            .setView(inputLayout)
            .setNegativeButton(activity.getTranslatedString(R.string.general_cancel), null)
            .setPositiveButton(activity.getTranslatedString(R.string.general_ok), { dialog, which -> onValidationDialogClick(this, order, dialog, which) })
            .show()
    }

    companion object {
        /** The dialog's OK: a blank code clears the order's code. */
        @JvmStatic
        fun onValidationDialogClick(initializer: ValidationCodeViewInitializer, order: Order, dialog: DialogInterface, which: Int) {
            // A blank entry such as "  " becomes null and clears the code. Any other text is
            // stored as typed, so " AB1 " keeps its spaces.
            order.updateRedeemCode(initializer.inputField?.text?.toString()?.takeIf { it.isNotBlank() })
            initializer.refreshViews()
            dialog.dismiss()
        }
    }
}
