/*
 * Keeps a start and end time for a reservation and adjusts them against the current time, a
 * default duration from UiParams and an optional Event window. Each accepted change, or the
 * no-parking case, is reported to OnTimeSelectedListener. setStartTime and setEndTime both write
 * the shared startDateTime and endDateTime fields, so each checks against whatever the other last
 * left. showDateTimePicker registers this object with NotificationCenter and stores a callback;
 * onNotification delivers the picked time to it and unregisters.
 */
package group.flowbird.mpp.helpers

import androidx.fragment.app.FragmentManager

import group.flowbird.mpp.dialogs.DateTimePickerDialog
import group.flowbird.mpp.model.pojo.events.Event
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.utils.getZone
import group.flowbird.mpp.utils.utcToZoned
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

class TimePikerDialogHelper(
    private val timeListener: OnTimeSelectedListener,
    private var event: Event?,
    private var startDateTime: OffsetDateTime,
    private var endDateTime: OffsetDateTime,
    private val uiParams: UiParams,
    private val defaultTime: OffsetDateTime? = null
) : NotificationCenter.Observer {

    /**
     * Set by showDateTimePicker and cleared after one delivery.
     */
    private var pendingCallback: ((OffsetDateTime) -> Unit)? = null

    /**
     * Widens the window to one hour on each side of the event and reports it. For example, an
     * event from 10:00 to 12:00 gives 09:00 to 13:00.
     */
    private fun shiftTimesAroundEvent(startTime: OffsetDateTime, endTime: OffsetDateTime) {
        startDateTime = startTime.minusHours(1)
        endDateTime = endTime.plusHours(1)
        timeListener.onTimeChanged(startDateTime, endDateTime)
    }

    override fun onNotification(id: Int, obj: Any?) {
        // 75: the picked date/time coming back from the picker dialog
        if (id == 75) {
            // A null payload still removes the observer, leaving the stored callback uncalled.
            val picked = obj as LocalDateTime?
            if (picked != null) {
                // The picked value is treated as UTC and converted to the zone of the current
                // start time.
                pendingCallback?.invoke(picked.utcToZoned(startDateTime.getZone()).toOffsetDateTime())
                pendingCallback = null
            }
            NotificationCenter.removeObserver(this)
        }
    }

    interface OnTimeSelectedListener {
        fun onTimeChanged(startDateTime: OffsetDateTime, endDateTime: OffsetDateTime)
        fun onNoParkingAvailable()
    }

    fun setEndTime(endDateTime: OffsetDateTime): Boolean {
        if (startDateTime > endDateTime) {
            return false
        }
        // Stored before the event check, so the new end is kept even when false is returned below.
        this.endDateTime = endDateTime
        // When the event starts after the new end, the window is moved around the event (only if
        // its end is also known), no-parking is reported and false is returned. Otherwise the end
        // is reported unchanged, skipping the 30-minute minimum below.
        event?.localizedStartTime?.let {
            if (it > endDateTime) {
                event?.localizedEndTime?.let { endtime ->
                    shiftTimesAroundEvent(it, endtime)
                }
                timeListener.onNoParkingAvailable()
                return false
            }
            timeListener.onTimeChanged(startDateTime, endDateTime)
            return true
        }

        // Without an event start, an end less than 30 minutes after the start is replaced. For
        // example, start 10:00, end 10:20 and a default duration of 2 give an end of 12:00.
        if (endDateTime < startDateTime.plusMinutes(30)) {
            this.endDateTime = startDateTime.plusHours(uiParams.reservationDefaultDuration)
        }
        timeListener.onTimeChanged(startDateTime, this.endDateTime)
        return true
    }

    fun setStartTime(startDateTime: OffsetDateTime): Boolean {
        // Start times in the past are clamped to the current time in the start's zone.
        val currentTime = getCurrentTime(startDateTime.getZone())
        this.startDateTime = if (startDateTime < currentTime) {
            currentTime
        } else {
            startDateTime
        }
        // An event that ends before the clamped start takes the same shift-and-report path as
        // setEndTime. When an event end is known, the default-duration adjustment below is
        // skipped.
        event?.localizedEndTime?.let {
            if (this.startDateTime > it) {
                event?.localizedStartTime?.let { starttime ->
                    shiftTimesAroundEvent(starttime, it)
                }
                timeListener.onNoParkingAvailable()
                return false
            }
            timeListener.onTimeChanged(this.startDateTime, endDateTime)
            return true
        }

        // Without an event end, a start past the current end pushes the end to the start plus the
        // default duration in hours.
        if (this.startDateTime > endDateTime) {
            endDateTime = this.startDateTime.plusHours(uiParams.reservationDefaultDuration)
        }
        timeListener.onTimeChanged(this.startDateTime, endDateTime)
        return true
    }

    /**
     * Shows the date and time picker dialog preselected at [preselectedTime].
     *
     * @param fragmentManager The [FragmentManager] to show the dialog in.
     * @param callback Receives the picked time, converted to the zone of the current start time.
     */
    fun showDateTimePicker(fragmentManager: FragmentManager, preselectedTime: OffsetDateTime, callback: ((OffsetDateTime) -> Unit)? = null) {
        // Registers before the dialog shows so that notification 75 reaches onNotification. The
        // new callback replaces any earlier one still pending.
        NotificationCenter.addObserver(this)
        pendingCallback = callback
        val timeZone = ZoneId.systemDefault()
        getCurrentTime(timeZone)

        // The preselected time becomes the dialog's start argument, and defaultTime, possibly
        // null, becomes its end argument.
        DateTimePickerDialog().apply {
            arguments = DateTimePickerDialog.getArguments(
                DateTimePickerDialog.PickerArgs(
                    startDateTimeArg = preselectedTime,
                    endDateTimeArg = defaultTime
                )
            )

            show(fragmentManager, DateTimePickerDialog::class.java.name)
        }

    }

    /**
     * Only replaces the event; the stored times are not rechecked until the next setter call.
     */
    fun setEvent(event: Event?) {
        this.event = event
    }
}
