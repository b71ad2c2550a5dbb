/*
 * Shows ongoing parking sessions in a paging list built on BaseParkingCurrentsFragment, which gets
 * HKTicketDetailsFragment as its details screen and a holder inflated from the parking_ticket
 * layout. On each bind, the holder first runs the base updateUI, then recolors its views from
 * uiParams. It then fills in the location, remaining time, cancel listener and extend button from
 * the session's ongoing model, or clears them if there is none. Remaining time is shown as HH:MM,
 * and leftover seconds round it up to the next minute.
 */
package group.flowbird.mpp.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment
import group.flowbird.mpp.fragments.parking.BaseParkingCurrentsFragment
import group.flowbird.mpp.fragments.tickets.history.HKTicketDetailsFragment
import group.flowbird.mpp.model.offstreet.models.OngoingParkingViewModel
import group.flowbird.mpp.model.offstreet.models.ParkingSessionRespModel
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class ActiveParkingsListFragment : BaseParkingCurrentsFragment() {

    /**
     * Returns the canonical class name rather than a class reference, so the base fragment
     * receives a plain string.
     */
    override fun getDetailsFragmentClassName(): String? {
        return HKTicketDetailsFragment::class.java.canonicalName
    }

    inner class HKParkingViewHolder(view: View) : ParkingViewHolder(view) {
        /**
         * Each view is looked up once per holder and reused every time the holder is rebound to
         * another item.
         */
        private val locationView: TextView = itemView.findViewById(R.id.locationTextView)
        private val timeLeftTitleView: TextView = itemView.findViewById(R.id.timeLeftTitleTextView)
        private val timeLeftView: TextView = itemView.findViewById(R.id.timeLeftTextView)
        private val endTimeTitleView: TextView = itemView.findViewById(R.id.endTimeTitleTextView)
        private val endTimeView: TextView = itemView.findViewById(R.id.endTimeTextView)
        private val paidView: TextView = itemView.findViewById(R.id.paidTextView)
        private val cancelConnectionButton: Button = itemView.findViewById(R.id.cancelConnectionButton)

        @SuppressLint("SetTextI18n")
        override fun initTimeLeftTextView(order: OngoingParkingViewModel) {

            timeLeftTitleView.applyTextColor(uiParams.themeColor)
            timeLeftView.applyTextColor(uiParams.themeColor)

            order.remainingTime?.let { rT ->
                if(rT.hour < 1 && rT.minute < 1) {
                    if (rT.seconds > 0) {
                        timeLeftView.text = "00:01"
                    }
                   else timeLeftView.text =  "00:00"
                } else {
                    // Remaining seconds round the minutes up
                    var hour = rT.hour + (rT.minute/ 60)
                    // Minute values above 59 carry into the hour, e.g. 1h 75m becomes hour 2,
                    // minutes 15.
                    var minutes = rT.minute % 60
                    if (rT.seconds > 0) minutes++
                    if(minutes == 60) {
                        // Rounding up can reach 60, e.g. 1h 59m 10s gives 60 minutes and then
                        // "02:00".
                        hour ++
                        minutes = 0
                    }
                    // %02d pads both fields to two digits, and hours have no upper limit, so 25
                    // hours shows as "25:00".
                    timeLeftView.text =
                        String.format("%02d:%02d", hour, minutes)
                }
            }


        }
        @SuppressLint("SetTextI18n")
        override fun updateUI(prevItem: ParkingSessionRespModel?, item: ParkingSessionRespModel?) {
            // The base binding runs first, so anything set below overrides it for the views
            // touched here.
            super.updateUI(prevItem, item)

            // Colors are applied again on every bind because the holder's views are reused.
            locationView.applyTextColor(uiParams.themeColor)
            endTimeTitleView.applyTextColor(uiParams.inputHintTextColor)
            endTimeView.applyTextColor(uiParams.inputHintTextColor)
            paidView.applyColorTintOnTextViewDrawables(uiParams.themeColor)


            // When item or its ongoingModel is null, these views are cleared so the recycled holder
            // shows nothing from its previous item.
            item?.ongoingModel?.also { oM ->
                locationView.text = getTranslatedString(R.string.parking_create_ticket_space) + ": " + oM.pndNumber
                initTimeLeftTextView(oM)

                // Each bind replaces the previous listener with one tied to this holder and the
                // current model.
                cancelConnectionButton.setOnClickListener(CancelParkingClickListener(this, oM))
                extendButton.apply {
                    // isExtendable is nullable, and null hides the button just like false does.
                    if (oM.isExtendable == true) {
                        applyColorOnButton(uiParams.buttonsThemeColor)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            } ?: run {
                locationView.text = ""
                timeLeftView.text = ""
                cancelConnectionButton.setOnClickListener(null)
                extendButton.visibility = View.GONE
            }

            // These are set for every item whether or not it has a model; INVISIBLE keeps the
            // name's layout space, while GONE would remove it.
            paidIcon.visibility = View.GONE
            parkFacilityNameTextView.visibility = View.INVISIBLE
        }

    }

    /**
     * attachToRoot is false because the RecyclerView attaches the holder's view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractPagingRecyclerFragment<ParkingSessionRespModel>.ViewHolder = HKParkingViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.parking_ticket, parent, false
        )
    )
}
