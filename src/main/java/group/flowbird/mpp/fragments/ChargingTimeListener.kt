/*
 * Turns a charging progress percentage into a duration label and an estimated end time, and writes
 * both into Compose states owned by the fragment. Each call recomputes both values, and exactly
 * 100 percent also moves the fragment's charging view model to the max-duration state.
 */
package group.flowbird.mpp.fragments

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import group.flowbird.mpp.R
import group.flowbird.mpp.utils.formatTime
import group.flowbird.mpp.utils.getCurrentTime
import group.flowbird.mpp.views.compose.ev.ChargingStates
import java.time.OffsetDateTime
import java.time.format.FormatStyle

/**
 * Updates the duration and end time as the charging progress changes.
 */
internal class ChargingTimeListener(
    private val fragment: EvCircularPaymentFragment,
    private val activity: FragmentActivity,
    private val durationState: MutableState<String>,
    private val endTimeState: MutableState<String>
) : (Int) -> Unit {

    private fun updateTimes(percentage: Int) {

        // Percentage of a 120 minute maximum charging duration
        val minutes = percentage * 120 / 100

        // Integer division throughout, so 50 percent gives 60 minutes (1 hour, 0 minutes) and 33
        // percent gives 3960 / 100, truncated to 39 minutes.
        val hours = minutes / 60
        val mins = minutes % 60

        val hrsLabel = "$hours ${fragment.getTranslatedString(R.string.general_hour_short)}"
        val minsLabel = "$mins ${fragment.getTranslatedString(R.string.general_minute_abbreviation)}"
        durationState.value = "$hrsLabel : $minsLabel"

        fun finishTime(): OffsetDateTime =
            getCurrentTime(null).plusMinutes(minutes.toLong())

        endTimeState.value = finishTime().formatTime(null, FormatStyle.SHORT, activity)

        // Only exactly 100 switches the state; a value above 100 lengthens the duration without
        // changing it.
        if (percentage == 100) {
            fragment.chargingViewModel.setChargingState(ChargingStates.MAX_DURATION)
        }
    }

    override fun invoke(percentage: Int) {
        updateTimes(percentage)
    }
}
