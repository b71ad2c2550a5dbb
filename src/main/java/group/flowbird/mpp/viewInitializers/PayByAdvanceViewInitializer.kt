/*
 * Drives the pay-by-advance date-time picker, which always opens as a full date and time picker.
 * Its visibility and its upper limit both come from the first user type in options. Setting
 * options refreshes visibility. isValidDate first applies the base check and then checks
 * payByAdvanceMaxTime, converted from UTC into options.timezone.
 */
package group.flowbird.mpp.viewInitializers

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import group.flowbird.mpp.R
import group.flowbird.mpp.dialogs.DateTimePickerDialog
import group.flowbird.mpp.parking.data.repository.model.ParkingOptions
import group.flowbird.mpp.translation.model.getTranslatedText
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.utcToOffset
import group.flowbird.mpp.views.BaseParkingDateTimePicker
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import java.time.OffsetDateTime

class PayByAdvanceViewInitializer(
    parentView: View,
    fragmentManager: FragmentManager,
    minTime: OffsetDateTime,
    uiParams: UiParams,
    listener: BaseParkingDateTimePicker.ParkingDateTimePickerListener
) : BaseParkingDateTimePicker(
    parentView = parentView,
    layoutRes = R.layout.pba_parking_date_time_picker_layout,
    fragmentManager = fragmentManager,
    uiParams = uiParams,
    minDateTime = minTime,
    listener = listener
) {

    /**
     * Each assignment re-runs updateUI, so the layout shows or hides to match the new options.
     * Setting it to null hides it.
     */
    var options: ParkingOptions? = null
        set(value) {
            field = value
            updateUI()
        }

    override fun getPickerType(): DateTimePickerDialog.PickerType = DateTimePickerDialog.PickerType.Full

    override fun initUI() {
        // getTranslatedText is called on a nullable context, so it runs even before the layout
        // exists.
        labelView?.hint = layout?.context.getTranslatedText(R.string.pay_by_advance)
        updateUI()
    }

    override fun updateUI() {
        // The layout is hidden when options is null, userTypes is empty, or the flag is false or
        // null.
        layout?.isVisible = options?.userTypes?.firstOrNull()?.isPayByAdvanceActive == true
    }

    override fun isValidDate(offsetDateTime: OffsetDateTime): Boolean {
        // When the base check fails, this class shows the below-min error itself.
        return if (super.isValidDate(offsetDateTime)) {
            // The inner return exits isValidDate directly. Every other path is accepted through
            // the final fallback to true: no options, no user type, a missing or unparseable max,
            // or a failed zone conversion.
            options?.let { options ->
                options.userTypes.firstOrNull()
                    ?.payByAdvanceMaxTime
                    .getDateFromString()
                    ?.let { utcDateTime ->
                        utcDateTime.utcToOffset(options.timezone)
                            ?.let { payByAdvanceMaxDateTime ->
                                return if (offsetDateTime > payByAdvanceMaxDateTime) {
                                    // Only times strictly after the max are rejected, so a value
                                    // equal to the max is accepted.
                                    showError(R.string.library_parking_time_exceeds_max)
                                    false
                                } else {
                                    true
                                }
                            }
                    }
            } ?: true
        } else {
            showError(R.string.library_parking_time_below_min)
            false
        }
    }

}
