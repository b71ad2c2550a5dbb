/*
 * Renders the list of ongoing parking sessions. The fragment inflates one cell per session, and
 * the inner holder lets the base updateUI run first, hides the views it does not use, applies the
 * shared uiParams colours, then fills location, remaining time and the extend and cancel buttons
 * from the session's ongoing model. A cancel click calls back into the fragment with that
 * session's order id. The fragment also puts the session total on a bottom navigation badge and
 * reports HKTicketDetailsFragment's class name as its details fragment.
 */
package group.flowbird.mpp.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment
import group.flowbird.mpp.fragments.parking.BaseParkingCurrentsFragment
import group.flowbird.mpp.fragments.tickets.history.HKTicketDetailsFragment
import group.flowbird.mpp.model.offstreet.models.OngoingParkingViewData
import group.flowbird.mpp.model.offstreet.models.ParkingSessionRespModel
import group.flowbird.mpp.utils.getDateFromString
import group.flowbird.mpp.utils.minus
import group.flowbird.mpp.utils.toUTC
import group.flowbird.mpp.views.CustomBottomNavigationView
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.transit.utils.DateUtil
import java.time.OffsetDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ActiveParkingListFragment : BaseParkingCurrentsFragment() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractPagingRecyclerFragment<ParkingSessionRespModel>.ViewHolder = HKParkingViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cell_active_parking, parent, false)
    )

    inner class HKParkingViewHolder(view: View) :
        AbstractParkingViewHolder(view) {
        private val pedestrianDoorButton =
            itemView.findViewById<MaterialButton>(R.id.close_door_pedestrian_button)
        private val locationTextView =
            itemView.findViewById<TextView>(R.id.current_parking_location_text_view)
        private val timeLeftTextView =
            itemView.findViewById<TextView>(R.id.current_parking_left_time_text_view)
        private val endTimeTitleTextView =
            itemView.findViewById<TextView>(R.id.current_parking_end_time_title)
        private val endTimeTextView =
            itemView.findViewById<TextView>(R.id.current_parking_end_time_text_view)
        private val paidTextView =
            itemView.findViewById<TextView>(R.id.current_parking_paid_text_view)
        private val cancelButton = itemView.findViewById<MaterialButton>(R.id.btnCancel)
        private val noteIcon = itemView.findViewById<AppCompatImageView>(R.id.current_parking_note)

        // Runs on every bind and also sets up the cancel button; an isExtendable of null counts as
        // not extendable and hides the extend button.
        private fun updateExtendButton(item: OngoingParkingViewData) {
            setupCancelButton(item)

            if (item.isExtendable == true) {
                extendButton.applyColorOnButton(uiParams.primary100)
            }

            extendButton.visibility = if (item.isExtendable == true) View.VISIBLE else View.GONE
        }

        // The listener is set again on each bind, so a recycled cell cancels the order id of the
        // item it now shows, not an earlier one.
        private fun setupCancelButton(item: OngoingParkingViewData) {
            with(cancelButton) {
                visibility = View.VISIBLE
                text = getTranslatedString(R.string.cancel)
                strokeColor = UiParamsSetter.getOutlinedColorStateList(uiParams.textActionColor)
                setTextColor(uiParams.textActionColor)
                setOnClickListener {
                    this@ActiveParkingListFragment.onCancelConnectionOngoingSession(item.orderId)
                }
            }
        }

        // Any remaining seconds count as a started minute
        private fun roundMinutes(minutes: Int, seconds: Int): Int {
            // For example, 14 minutes and 5 seconds gives 15, while 14 minutes and 0 seconds stays
            // 14.
            return if (seconds > 0) minutes + 1 else minutes
        }

        @SuppressLint("SetTextI18n")
        override fun initTimeLeftTextView(order: OngoingParkingViewData) {
            // Returns without touching the view when context is null.
            if (context == null) return
            timeLeftTextView.applyTextColor(uiParams.primary100)
            val endDate = getDateFromString(order.endTime)
            // diff is null when getDateFromString gives null, and then the time-left text is not
            // changed.
            val diff = endDate?.minus(OffsetDateTime.now().toUTC())

            if (diff != null) {
                // The difference is taken as a count of seconds and narrowed to Int before
                // DateUtil.getDateHolder splits it into hour, minute and seconds.
                val timeDataHolder = DateUtil.getDateHolder(
                    diff.toLong().toDuration(DurationUnit.SECONDS).inWholeSeconds.toInt()
                )
                // With at least a whole minute left the text reads HH:MM, and any started minute
                // rounds up.
                if (timeDataHolder.hour >= 1 || timeDataHolder.minute >= 1) {
                    val hour = timeDataHolder.hour + timeDataHolder.minute / 60
                    val min = roundMinutes(
                        timeDataHolder.minute % 60,
                        timeDataHolder.seconds
                    )

                    // Rounding can reach 60: hour 1, minute 59 and 30 seconds gives min 60, so the
                    // text carries into the hour and reads 02:00 instead of 01:60.
                    timeLeftTextView.text = if (min == 60) {
                        String.format("%02d:%02d", hour + 1, 0)
                    } else {
                        String.format("%02d:%02d", hour, min)
                    }
                } else if (timeDataHolder.seconds > 0) {
                    // Under a minute but with seconds left, 00:01 is shown so a running session
                    // does not read as zero.
                    timeLeftTextView.text = "00:01"
                } else {
                    // Reached when the holder has no hours, minutes or seconds above zero.
                    timeLeftTextView.text = "00:00"
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun updateUI(
            prevItem: ParkingSessionRespModel?,
            item: ParkingSessionRespModel?
        ) {
            // The base bind runs first, so the visibility and colour settings below win over
            // anything it set.
            super.updateUI(prevItem, item)

            posIcon.visibility = View.GONE
            pedestrianDoorButton.visibility = View.GONE
            noteIcon.visibility = View.GONE

            locationTextView.applyTextColor(uiParams.primary100)
            endTimeTitleTextView.applyTextColor(uiParams.black50)
            endTimeTextView.applyTextColor(uiParams.black50)
            paidTextView.applyColorTintOnTextViewDrawables(uiParams.primary100)

            // With a null item or ongoingModel, the location, time-left and button views keep the
            // values of the previous bind.
            item?.ongoingModel?.let { model ->
                locationTextView.text = "${getTranslatedString(R.string.text_pnd)}: ${model.pndNumber}"

                initTimeLeftTextView(model)

                updateExtendButton(model)
            }

            paidIcon.visibility = View.GONE
            parkFacilityNameTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns without setting a badge when there is no activity, or when parkingSessions or its
     * totalCount is null; a missing navigation view or item stops the chain the same way.
     */
    override fun updateNumberOFActiveSessions() {
        ((activity as MainActivity?) ?: return)
            .findViewById<CustomBottomNavigationView?>(R.id.navigation_bottom_view)
            ?.getItemLayoutById(R.id.action_settings)
            ?.setBadge(flowbirdRepository.accountRepository.parkingSessions?.totalCount ?: return, uiParams.error100)
    }

    /**
     * Computed once per fragment instance and returned on every call below.
     */
    private val detailsClassName = HKTicketDetailsFragment::class.java.canonicalName
    override fun getDetailsFragmentClassName() = detailsClassName
}
