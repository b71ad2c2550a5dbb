package group.flowbird.mpp.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.NotificationCenter

/**
 * Picks how long before the end of a long-term session the reminder comes, in days (0 to 30) and
 * hours (0 to 23). The arguments "days picked" and "hours picked" preselect the values; the
 * choice is sent as notification 15 with the pair (days, hours).
 */
class HoursDaysPickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val days = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = 30
            value = arguments?.getInt("days picked") ?: 1
        }
        val hours = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = 23
            value = arguments?.getInt("hours picked") ?: 0
        }
        val pickers = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(days)
            addView(hours)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.days)
            .setView(pickers)
            .setPositiveButton(android.R.string.ok) { _, _ -> NotificationCenter.notify(15, Pair(days.value, hours.value)) }
            .setNegativeButton(android.R.string.cancel, ::onPickerDialogClick)
            .create()
    }

    companion object {
        /** The cancel button: closes the picker and keeps the previous values. */
        @JvmStatic
        fun onPickerDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
