/*
 * Drives the expert-mode picker for a precise parking end time, shown only while the tariff's
 * isEndTimeExpertModeActive is true. It keeps its own minDateTime and an optional maxEndDateTime,
 * parsed from endTimeExpertModeMax and moved from UTC into the tariff's zone. updateData replaces
 * the tariff, raises the minimum and recomputes the max. getPickerType and isValidDate always read
 * the latest values.
 */
package group.flowbird.mpp.viewInitializers

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import group.flowbird.mpp.R
import group.flowbird.mpp.dialogs.DateTimePickerDialog
import group.flowbird.mpp.parking.data.repository.model.TariffGeneralInfo
import group.flowbird.mpp.translation.model.getTranslatedText
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.getMostRecentDateTime
import group.flowbird.mpp.utils.isToday
import group.flowbird.mpp.utils.utcToOffset
import group.flowbird.mpp.views.BaseParkingDateTimePicker
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.time.OffsetDateTime
import java.time.ZoneId

class PreciseParkingTimeViewInitializer(
    parentView: View,
    fragmentManger: FragmentManager,
    minDateTime: OffsetDateTime,
    uiParams: UiParams,
    listener: BaseParkingDateTimePicker.ParkingDateTimePickerListener?,
    private var tariffInfo: TariffGeneralInfo? = null
) : BaseParkingDateTimePicker(
    parentView = parentView,
    layoutRes = R.layout.precise_time_parking_date_time_picker_layout,
    fragmentManager = fragmentManger,
    uiParams = uiParams,
    minDateTime = minDateTime,
    listener = listener
) {
    /**
     * This is redeclared as a var so updateData can move the lower bound after construction.
     */
    override var minDateTime: OffsetDateTime = minDateTime
    /**
     * The max is stored in the tariff's own zone. It is null whenever the parse or conversion
     * chain yields nothing.
     */
    private var maxEndDateTime: OffsetDateTime? =
        tariffInfo?.endTimeExpertModeMax.getDateFromString()?.let {
            it.utcToOffset(ZoneId.of(tariffInfo?.timeZone))
        }

    /**
     * A max that falls today limits the picker to time only. A missing max, or a null from
     * isToday, gives the full picker.
     */
    override fun getPickerType(): DateTimePickerDialog.PickerType = maxEndDateTime?.let {
        if (it.isToday() == true) {
            DateTimePickerDialog.PickerType.TimeOnly
        } else {
            DateTimePickerDialog.PickerType.Full
        }
    } ?: DateTimePickerDialog.PickerType.Full

    override fun initUI() {
        labelView?.hint = layout?.context.getTranslatedText(R.string.expert_mode_texts_propose_time)
        dateTimeView?.hint = layout?.context.getTranslatedText(R.string.customize_end_time)
        updateUI()
    }

    override fun updateUI() {
        // A null tariff or a null flag hides the layout.
        layout?.isVisible = tariffInfo?.isEndTimeExpertModeActive == true
    }

    override fun isValidDate(offsetDateTime: OffsetDateTime): Boolean {
        // When the base check fails, this class shows the below-min error.
        return if (super.isValidDate(offsetDateTime)) {
            maxEndDateTime?.let {
                // The comparison is >=, so the max itself is rejected. For example, with a max of
                // 18:00, 18:00 fails and 17:59 passes.
                if (offsetDateTime >= it) {
                    showError(R.string.library_parking_time_exceeds_max)
                    return false
                } else {
                    true
                }
            } ?: true
        } else {
            showError(R.string.library_parking_time_below_min)
            false
        }
    }

    fun updateData(tariffList: TariffGeneralInfo, startTime: OffsetDateTime?, endTime: OffsetDateTime?) {
        // The tariff is stored first, so the updateUI call at the end reads the new flag.
        tariffInfo = tariffList
        // For example, with min 10:00, start 09:30 and end 10:20, the new minimum is 10:20. With
        // both times null it becomes 10:01. Because min + 1 minute is always a candidate, each
        // call leaves minDateTime at least one minute later than before.
        listOf(
            listOf(startTime, endTime).getMostRecentDateTime(),
            minDateTime.plusMinutes(1)  // latest of startTime, endTime and minDateTime + 1 minute
        ).getMostRecentDateTime()?.let { minDateTime = it }
        // The max is fully replaced by the new tariff's value. It becomes null if that value is
        // absent or unparseable.
        maxEndDateTime = tariffList.endTimeExpertModeMax.getDateFromString()?.let {
            it.utcToOffset(ZoneId.of(tariffList.timeZone))
        }
        updateUI()
    }

}
