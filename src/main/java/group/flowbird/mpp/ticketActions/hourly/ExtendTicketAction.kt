/*
 * Wires a ticket's extend button and, on click, opens CircularPaymentFragment to extend that
 * ticket. initActionsViews hands the button, its extendable flag and a listener to
 * initTicketActionView, and the listener goes through the companion onExtendClick into
 * handleExtendClick. If the current customer requires phone verification, that step calls
 * goToGASWarningActivity. Otherwise openExtendFragment records analytics, stores a new default
 * parking order in the account repository and navigates with the ticket data in the argument
 * bundle.
 */
package group.flowbird.mpp.ticketActions.hourly

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.fragments.CircularPaymentFragment
import group.flowbird.mpp.fragments.TicketActionFragment
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.UserType
import group.flowbird.mpp.ticketActions.AbstractTicketActions
import group.flowbird.mpp.utils.InitUtils

/**
 * When remainingTime is null, the remaining-time argument passed to the fragment is null.
 */
class ExtendTicketAction(
    ticketActionFragment: TicketActionFragment,
    private val extendTicketActionsData: ExtendTicketActionsData,
    private val extendButton: Button,
    private val remainingTime: DateHolder? = null
) : AbstractTicketActions(ticketActionFragment) {

    companion object {
        fun onExtendClick(
            action: ExtendTicketAction,
            data: ExtendTicketActionsData,
            view: View
        ) = action.handleExtendClick(data, view)
    }

    private fun handleExtendClick(data: ExtendTicketActionsData, view: View) {
        with(getTicketActionFragment().getFlowbirdRepository().getAccountRepository()) {
            val currentCustomer = getCurrentCustomer()
            // A null current customer skips the verification check and goes straight to the extend
            // screen.
            if (currentCustomer != null && currentCustomer.isPhoneVerificationRequired()) {
                getTicketActionFragment().goToGASWarningActivity()
            } else {
                openExtendFragment(
                    view.context, data.orderExtendData, data.interParkingTheme
                )
            }
        }
    }


    private fun openExtendFragment(context: Context,
                                   orderExtendData: OrderExtendData,
                                   interparkingTheme: String?) {
        trackExtendEvent(context)

        val uiParams = getUiParamsPresenter()?.getUiParams()
        // When UiParams exist and vehicle visibility is disabled, the order is initialised with
        // "neworder.xml", given the default user type and cleared of any car. A missing presenter
        // or missing params falls to the plain init.
        val newOrder = if (uiParams != null && !uiParams.isVehicleVisibilityEnabled) {
            InitUtils.initNewOrder(
                context.resources,
                getRepository().getAccountRepository().getCurrentCustomer(),
                null,
                "neworder.xml"
            )?.apply {
                val defaultUserType = UserType.getDefault()
                updateStatus(
                    defaultUserType.id,
                    defaultUserType.name
                )
                updateCar(null)
            }
        } else {
            InitUtils.initNewOrder(
                context.resources,
                getRepository().getAccountRepository().getCurrentCustomer(),
                null
            )
        }

        // The default parking order is stored before navigation, and newOrder may be null when
        // initNewOrder returns null. The next statement casts the context to MainActivity, so any
        // other context throws.
        getRepository().getAccountRepository().setDefaultParkingOrder(newOrder)
        (context as MainActivity).goToFragment(
            CircularPaymentFragment::class.java.canonicalName,
            bundleOf(
                "com.parkeon-mpp.androidapp.sis_theme" to interparkingTheme,
                "com.parkeon-mpp.androidapp.ticket_to_extend" to orderExtendData,
                "com.parkeon-mpp.androidapp.remaining_time" to remainingTime?.getShortMode(
                    context, false, true
                )
            ),
            false
        )
    }

    /**
     * Sends the extend analytics event, then casts the application context to the app's
     * Application subclass and stores the current epoch millis as rememberExtendTicketStartTime.
     */
    private fun trackExtendEvent(context: Context) {
        getFaTrackManager().trackEvent(
            context.getString(R.string.cat_rememberme),
            context.getString(R.string.fa_action_extend),
            context.getString(R.string.pref_extend_tst)
        )
        (context.applicationContext as ApplicationParkeon).rememberExtendTicketStartTime =
            System.currentTimeMillis()
    }

    /**
     * The listener captures this instance and the data given at construction, so every click uses
     * that same data.
     */
    override fun initActionsViews() {
        val data = extendTicketActionsData
        initTicketActionView(
            extendButton, data.extendable,
            View.OnClickListener { view -> onExtendClick(this, data, view) }
        )
    }
}
