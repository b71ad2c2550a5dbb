/*
 * Drives a date-time picker for an optional parking end time, with its own layout on top of
 * BaseParkingDateTimePicker. optionalEndTime picks between a time-only and a full picker.
 * minDateTime and the current time in its zone set the picker's lower bound. isValidDate checks a
 * chosen time against minDateTime and optionalEndTime and shows one error string per failed check.
 */
package group.flowbird.mpp.viewInitializers

import android.view.View
import androidx.fragment.app.FragmentManager
import group.flowbird.mpp.R
import group.flowbird.mpp.dialogs.DateTimePickerDialog
import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.utils.getZone
import group.flowbird.mpp.utils.isSameMinute
import group.flowbird.mpp.utils.isToday
import group.flowbird.mpp.views.BaseParkingDateTimePicker
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.time.OffsetDateTime

class OptionalEndTimeViewInitializer(
    parentView: View?,
    fragmentManger: FragmentManager,
    minOffsetDateTime: OffsetDateTime,
    private val optionalEndTime: OffsetDateTime? = null,
    uiParams: UiParams,
    listener: BaseParkingDateTimePicker.ParkingDateTimePickerListener?,
    private val endTimeLabel: String? = null
) : BaseParkingDateTimePicker(
    parentView = parentView,
    R.layout.optional_end_date_parking_date_time_picker_layout,
    fragmentManager = fragmentManger,
    uiParams = uiParams,
    minDateTime = minOffsetDateTime,
    listener = listener
) {

    /**
     * Both hooks are empty, so this class sets no hint and no visibility on its layout.
     */
    override fun initUI() { }

    override fun updateUI() { }

    override fun getPickerType(): DateTimePickerDialog.PickerType {
        // With no optionalEndTime the full picker is used. A null result from isToday also falls
        // to Full, because it is compared with true.
        return optionalEndTime?.let {
            if (it.isToday() == true) {
                DateTimePickerDialog.PickerType.TimeOnly
            } else {
                DateTimePickerDialog.PickerType.Full
            }
        } ?: DateTimePickerDialog.PickerType.Full
    }

    override fun getDateTimePickerArgs(): DateTimePickerDialog.PickerArgs {
        // The current time is read in minDateTime's zone, so the minute comparison below works on
        // one offset.
        val currentDateTime = minDateTime.getZone().getCurrentTime()

        // If now is in minDateTime's minute, the bound moves one minute past minDateTime. For
        // example, min 10:15:20 and now 10:15:40 give 10:16:20. Otherwise the bound is the current
        // time.
        val pickerMinDateTime = if (
            currentDateTime.isSameMinute(minDateTime)
        ) {
            minDateTime.plusMinutes(1)
        } else {
            currentDateTime
        }

        return DateTimePickerDialog.PickerArgs(
            pickerType = getPickerType(),
            minDateTime = pickerMinDateTime,
            title = if (selectedOffsetDateTime == null) {
                null
            } else {
                "     $endTimeLabel"
            },
            pickerStep = DateTimePickerDialog.PickerType.TimeOnly
        )
    }

    override fun isValidDate(offsetDateTime: OffsetDateTime): Boolean {
        // Checks run in order: before minDateTime, then after optionalEndTime, then in
        // minDateTime's own minute. For example, with min 10:15:00, a value of 10:15:30 passes the
        // first check but fails the third.
        return if (offsetDateTime < minDateTime) {
            showError(R.string.library_parking_time_below_min)
            false
        } else if (
            optionalEndTime != null && offsetDateTime > optionalEndTime
        ) {
            showError(R.string.library_parking_time_exceeds_max)
            false
        } else if (offsetDateTime.isSameMinute(minDateTime)) {
            showError(R.string.library_error_end_time_not_after_start_time)
            false
        } else {
            true
        }
    }
}
