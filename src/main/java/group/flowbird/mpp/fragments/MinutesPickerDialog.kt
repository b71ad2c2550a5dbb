package group.flowbird.mpp.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.NotificationCenter

/**
 * Picks how many minutes before the end of an hourly session the reminder comes (5 to 60, by 5).
 * The argument "minutes picked" preselects a value; the choice is sent as notification 16.
 */
class MinutesPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val steps = (1..12).map { it * 5 }
        val picker = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = steps.size - 1
            displayedValues = steps.map { it.toString() }.toTypedArray()
            val picked = arguments?.getInt("minutes picked") ?: steps.first()
            value = steps.indexOfFirst { it >= picked }.takeIf { it >= 0 } ?: maxValue
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.minutes_plural)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> NotificationCenter.notify(16, steps[picker.value]) }
            .setNegativeButton(android.R.string.cancel, ::onPickerDialogClick)
            .create()
    }

    companion object {
        /** The cancel button: closes the picker and keeps the previous value. */
        @JvmStatic
        fun onPickerDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
