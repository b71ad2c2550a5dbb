/*
 * Base screen for arrive-and-pay parking that fills a booking summary from the account
 * repository's order confirmation once the view exists, with an optional event ticket block.
 * onViewCreated binds the views, reads the chosen duration from the fragment arguments, sets the
 * toolbar and then calls updateUI, which fills the texts and applies the theme colors. The
 * companion's createArguments writes the same argument keys that onViewCreated and updateUI read
 * back. The total amount comes from the stored confirmation's amount, and notification id 27 opens
 * a reservation confirm dialog. Subclasses can override updateUI and initUIColors to extend the
 * screen.
 */
package group.flowbird.mpp.fragments.payment.arrive

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.dialogs.confirm_initializers.ReservationConfirmInit
import group.flowbird.mpp.fragments.BasePayForParkingFragment
import group.flowbird.mpp.fragments.PaymentTypeListFragment
import group.flowbird.mpp.fragments.payment.BasePaymentTypeListFragment
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.utils.getCustomDateTypeFive
import group.flowbird.mpp.utils.getCustomDateTypeOne
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

import java.util.Date

import kotlin.jvm.JvmStatic

abstract class BaseArrivePayFragment : BasePayForParkingFragment() {
    protected var title: TextView? = null
    protected var start_time: TextView? = null
    protected var end_time: TextView? = null
    protected var freeTimeLabel: TextView? = null
    protected var address: TextView? = null
    protected var time_frame_icon: ImageView? = null
    /**
     * Filled in onViewCreated from the "parkingDurationTimeInSeconds" argument, defaulting to 0,
     * and compared in updateUI with the confirmation's paid-and-free duration.
     */
    protected var chosenParkingDurationInSeconds: Long = 0

    override fun initTotalAmount() {
        val orderConfirmation = orderConfirmation
        val amount = orderConfirmation?.amount
        // A missing confirmation or amount sets totalAmount to 0f rather than keeping an earlier
        // value.
        totalAmount = if (null != amount) {
            amount.toFloat()
        } else {
            (0L).toFloat()
        }
    }

    /**
     * Runs at the end of updateUI, after the views are bound; any view the layout lacks stays null
     * and is skipped by the safe calls.
     */
    protected open fun initUIColors() {
        val secondaryThemeColor = uiParams.secondaryThemeColor
        address?.applyTextColor(uiParams.inputHintTextColor)
        time_frame_icon?.applyTintColorOnImageView(secondaryThemeColor)
        start_time?.applyTextColor(secondaryThemeColor)
        end_time?.applyTextColor(secondaryThemeColor)
        title?.applyTextColor(secondaryThemeColor)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super removes every item, including any super added, so this screen shows
        // no options menu items.
        menu.clear()
    }

    override fun onNotification(id: Int, argument: Any?) {
        super.onNotification(id, argument)

        // Only id 27 is handled here, and the dialog opens only when the repository holds a
        // confirmation and the fragment is attached to a MainActivity.
        if (id == 27) {
            val mainRepository = repository.accountRepository
            val orderConfirmation: ConfirmationModel? = mainRepository.orderConfirmation
            if (orderConfirmation != null) {
                val mainActivity = activity as MainActivity?
                mainActivity?.let {
                    ReservationConfirmInit.showDialog(it, orderConfirmation, uiParams)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            this.title = view.findViewById(R.id.title)
            this.start_time = view.findViewById(R.id.start_time)
            this.end_time = view.findViewById(R.id.end_time)
            this.freeTimeLabel = view.findViewById(R.id.freeTimeLabel)
            this.address = view.findViewById(R.id.address)
            this.time_frame_icon = view.findViewById(R.id.time_frame_icon)
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            // Missing arguments or a missing key give 0, so any positive free duration will show
            // the free-time label.
            chosenParkingDurationInSeconds = arguments?.getLong("parkingDurationTimeInSeconds", 0) ?: 0
            toolbar?.run {
                mainActivity.setDefaultToolbar(this)
            }
            // Must come after the view fields are assigned, because updateUI writes to them.
            updateUI(mainActivity)
        }
    }

    override fun performPaymentTypeSelection(isPickMode: Boolean) {
        super.performPaymentTypeSelection(isPickMode)

        val screenManager = screenManager
        // With no screenManager the payment type list is not opened, though super has already run.
        if (screenManager != null) {
            screenManager.goToFragment(PaymentTypeListFragment::class.java.canonicalName,
                BasePaymentTypeListFragment.createArguments(isPickMode, true), false)
        }
    }

    protected open fun updateUI(mainActivity: MainActivity)
    {
        // Requires the stored confirmation to be a non-null OrderConfirmation; a null or any other
        // ConfirmationModel type makes this cast throw.
        val orderConfirmation = repository.accountRepository.orderConfirmation as OrderConfirmation

        title?.text = orderConfirmation.posLabel

        this.start_time?.setText(orderConfirmation.beginningDate.getCustomDateTypeOne(context = mainActivity))
        this.end_time?.setText(orderConfirmation.endingDate.getCustomDateTypeOne(context = mainActivity))

        val durationInSeconds =
            if (orderConfirmation.paidAndFreeDateHolder != null) orderConfirmation.paidAndFreeDateHolder?.durationInSeconds!! else 0L
        if (freeTimeLabel != null) {
            // Example: a free duration of 3600 against a chosen 1800 shows the label in the
            // free-time color; an equal or smaller value hides it with GONE.
            if (durationInSeconds > chosenParkingDurationInSeconds) {
                freeTimeLabel!!.applyTextColor(uiParams.freeTimeColor)
                freeTimeLabel!!.visibility = View.VISIBLE
            } else {
                freeTimeLabel!!.visibility = View.GONE
            }
        }

        initUIColors()

        arguments?.let { args ->
            val eventCodeName = args.getString("eventCodeName")
            // The ticket block is only made visible when an event name was passed; otherwise
            // ticketRoot keeps the visibility the layout gives it.
            if (eventCodeName != null) {
                activity?.let { fragmentActivity ->
                    view?.findViewById<ViewGroup>(R.id.ticketRoot)?.visibility = View.VISIBLE

                    view?.findViewById<ImageView>(R.id.ticketIcon)?.applyColor(uiParams.secondaryThemeColor)

                    view?.findViewById<TextView>(R.id.parkingEventName)?.run {
                        applyColor(uiParams.mainTextColor)
                        text = eventCodeName
                    }

                    view?.findViewById<TextView>(R.id.dateAndVenueText)?.run {
                            applyColor(uiParams.inputHintTextColor)
                            val stringBuilder = StringBuilder()
                            // getLong gives 0 when the key is absent, which createArguments does
                            // for a null start. With both values the text reads "date | venue",
                            // with only a start it reads "date | ", and with only a venue it reads
                            // "venue".
                            val eventCodeStartDate = args.getLong("eventCodeStartDate")
                            val eventCodeVenueName = args.getString("eventCodeVenueName")
                            if (eventCodeStartDate > 0) {
                                stringBuilder.append(
                                    Date(eventCodeStartDate).getCustomDateTypeFive(context = fragmentActivity)
                                )
                                stringBuilder.append(" | ")
                            }
                            if (eventCodeVenueName != null) {
                                stringBuilder.append(eventCodeVenueName)
                            }
                            text = stringBuilder.toString()
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun createArguments(
            eventName: String?,
            venueName: String?,
            start: Date?,
            durationInSeconds: Long
        ): Bundle {
            val args = Bundle()
            // A null event name is stored as null, and getString returns null for it, so updateUI
            // then skips the ticket block.
            args.putString("eventCodeName", eventName)
            args.putString("eventCodeVenueName", venueName)

            start?.run {
                args.putLong("eventCodeStartDate", start.time)
            }
            args.putLong("parkingDurationTimeInSeconds", durationInSeconds)

            return args
        }
    }
}
