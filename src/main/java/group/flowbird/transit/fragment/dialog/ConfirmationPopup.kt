/*
 * Shows a two-button confirmation dialog. Its texts are translated by the activity, and both
 * buttons are tinted with the brand's primary colour. Each button's click goes through a static
 * companion method that dismisses the dialog before it calls back.
 */
package group.flowbird.transit.fragment.dialog

import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/**
 * A popup with a title, a message and two buttons; the callback gets true for the positive button
 * and false for the negative one.
 */
open class ConfirmationPopup {

    fun openPopup(
        context: AbstractActivity,
        uiParams: UiParams,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveBtn: Int,
        @StringRes negativeBtn: Int,
        callback: (Boolean) -> Unit
    ) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getTranslatedString(title))
            .setMessage(context.getTranslatedString(message))
            .setPositiveButton(context.getTranslatedString(positiveBtn)) { d, i -> onConfirmClick(callback, d, i) }
            .setNegativeButton(context.getTranslatedString(negativeBtn)) { d, i -> onDialogButtonClick(callback, d, i) }
            .show()
        // The buttons exist only after show(), so the colours are set after it; the ?. skips a
        // button the dialog lacks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(uiParams.primary100)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(uiParams.primary100)
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(callback: Function1<Boolean, Unit>, dialog: DialogInterface, which: Int) {
            // Dismisses the dialog before the callback runs; which is ignored, because each method
            // already stands for one button.
            dialog.dismiss()
            callback(true)
        }

        @JvmStatic
        fun onDialogButtonClick(callback: Function1<Boolean, Unit>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            callback(false)
        }
    }
}
