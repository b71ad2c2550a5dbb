/*
 * Lets the user pick a day in a DatePickerDialog and turns it into an OffsetDateTime at either the
 * start or the end of that day. Mode, bounds and the time listener are set before the picker
 * opens. A pick is shown, handed to the pick listener, then to onTimeChanged.
 */
package group.flowbird.mpp.ticketSearch

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet

import group.flowbird.mpp.utils.formatDate

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Picks a day in a date dialog, bounded by the minimum and maximum dates. The day becomes its
 * first or its last moment, as the pick mode says.
 */
class DatePickInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : PickValueInputField<OffsetDateTime>(context, attrs, defStyleAttr) {

    enum class DatePickMode { START_OF_DAY, END_OF_DAY }

    private var datePickMode = DatePickMode.START_OF_DAY
    private var minDate: OffsetDateTime? = null
    private var maxDate: OffsetDateTime? = null
    private var onTimeChanged: ((OffsetDateTime) -> Unit)? = null

    fun setDatePickMode(mode: DatePickMode) {
        datePickMode = mode
    }

    fun setMinDate(date: OffsetDateTime?) {
        minDate = date
    }

    fun setMaxDate(date: OffsetDateTime?) {
        maxDate = date
    }

    fun setOnTimeChanged(listener: ((OffsetDateTime) -> Unit)?) {
        onTimeChanged = listener
    }

    override fun getLabel(value: OffsetDateTime): String = value.formatDate(context = context)

    override fun showPicker() {
        // The dialog opens on the current value, else the maximum date, else today.
        val shown = getSelectedValue() ?: maxDate ?: OffsetDateTime.now()
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            val zone: ZoneId = (getSelectedValue() ?: minDate ?: maxDate)?.offset ?: ZoneId.systemDefault()
            // End of day is 23:59:59, with no fraction of a second.
            val time = if (datePickMode == DatePickMode.START_OF_DAY) LocalTime.MIN else LocalTime.of(23, 59, 59)
            // The dialog's months count from zero, so month 0 becomes January.
            val picked = LocalDate.of(year, month + 1, dayOfMonth).atTime(time).atZone(zone).toOffsetDateTime()
            onValuePicked(picked)
            onTimeChanged?.invoke(picked)
        }, shown.year, shown.monthValue - 1, shown.dayOfMonth).apply {
            // DatePicker bounds are epoch milliseconds.
            minDate?.let { datePicker.minDate = it.toInstant().toEpochMilli() }
            maxDate?.let { datePicker.maxDate = it.toInstant().toEpochMilli() }
        }.show()
    }
}
