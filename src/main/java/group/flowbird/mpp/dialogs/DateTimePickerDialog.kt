package group.flowbird.mpp.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.R
import group.flowbird.mpp.translation.model.getTranslatedText
import group.flowbird.mpp.utils.NotificationCenter
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Picks a date and a time (or only a time on the preset day). The picked moment is sent as
 * NotificationCenter event 75, a UTC LocalDateTime.
 */
class DateTimePickerDialog : DialogFragment() {

    enum class PickerType { Full, TimeOnly }

    /**
     * The moment shown first is startDateTimeArg, else endDateTimeArg, else minDateTime, else now.
     * The day cannot go before minDateTime.
     */
    data class PickerArgs(
        val startDateTimeArg: OffsetDateTime? = null,
        val endDateTimeArg: OffsetDateTime? = null,
        val pickerType: PickerType = PickerType.Full,
        val minDateTime: OffsetDateTime? = null,
        val title: String? = null,
        val pickerStep: PickerType = PickerType.Full
    ) : Serializable

    private lateinit var datePicker: DatePicker
    private lateinit var timePicker: TimePicker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val args = requireArguments().getSerializable(ARGUMENTS_KEY) as PickerArgs
        val shown = (args.startDateTimeArg ?: args.endDateTimeArg ?: args.minDateTime ?: OffsetDateTime.now())
            .atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        datePicker = DatePicker(context).apply {
            init(shown.year, shown.monthValue - 1, shown.dayOfMonth, null)
            args.minDateTime?.let { minDate = it.toInstant().toEpochMilli() }
        }
        timePicker = TimePicker(context).apply {
            setIs24HourView(DateFormat.is24HourFormat(context))
            hour = shown.hour
            minute = shown.minute
        }
        val pickers = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Both steps show together; TimeOnly keeps the preset day.
            if (args.pickerType == PickerType.Full) addView(datePicker)
            addView(timePicker)
        }
        return AlertDialog.Builder(context)
            .setTitle(args.title)
            .setView(ScrollView(context).apply { addView(pickers) })
            .setPositiveButton(translated(R.string.dlg_ok_button)) { di, i -> onPickerButtonClick(this, di, i) }
            .setNegativeButton(translated(R.string.dlg_back_button), DateTimePickerClickListener())
            .create()
    }

    private fun translated(id: Int): CharSequence = context.getTranslatedText(id) ?: getString(id)

    /** The picked moment in the device's zone, as a UTC LocalDateTime. */
    private fun pickedUtc(): LocalDateTime =
        LocalDateTime.of(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth, timePicker.hour, timePicker.minute)
            .atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

    companion object {
        private const val ARGUMENTS_KEY = "DateTimePickerDialog.PickerArgs"

        fun getArguments(pickerArgs: PickerArgs) = Bundle().apply { putSerializable(ARGUMENTS_KEY, pickerArgs) }

        /** OK: sends the picked moment and closes. */
        @JvmStatic
        fun onPickerButtonClick(dialog: DateTimePickerDialog, dialogInterface: DialogInterface, which: Int) {
            NotificationCenter.notify(75, dialog.pickedUtc())
            dialogInterface.dismiss()
        }

        /** Back: closes without a result. */
        @JvmStatic
        fun onPickerDialogClick(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()
    }
}
