/*
 * Shows an Arrive parking order as a two-tab pager. The first tab holds the order details and the
 * second holds the garage details. onCreate reads the session mode and the order id from the
 * arguments that createArguments builds. The mode decides whether the first tab shows upcoming or
 * active details, and the order id is used for the PDF download in the options menu. The tab
 * layout is styled with the outlined theme only when the host is a NoTitleActivity.
 */
package group.flowbird.mpp.fragments.tickets.arrive

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.BaseArriveDataFragment
import group.flowbird.mpp.fragments.BaseViewPagerFragment
import group.flowbird.mpp.fragments.tickets.arrive.active.ActiveArriveTicketDetails
import group.flowbird.mpp.fragments.tickets.arrive.garage_details.ArriveGarageDetailsFragment
import group.flowbird.mpp.fragments.tickets.arrive.upcoming.UpcomingArriveTicketDetails
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.ParkingSessionMode
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyOutlinedTheme

class ArriveDetailsViewPager(
    override val trackScreenNameResId: Int? = null
) : BaseViewPagerFragment() {

    /**
     * Both fields are set only in onCreate, and only when arguments exist. Without arguments, any
     * later read of them throws.
     */
    private lateinit var mode: ParkingSessionMode
    private lateinit var orderId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast to a non-null type throws if "workingMode" is missing or holds a different
            // type.
            mode = it.getSerializable("workingMode") as ParkingSessionMode
            orderId = it.getString("arriveOrderId") ?: throw IllegalArgumentException("No Order ID")
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onCreate. The order-id key comes from
         * BaseArriveDataFragment.createArguments.
         */
        fun createArguments(orderId: String, mode: ParkingSessionMode): Bundle =
            BaseArriveDataFragment.createArguments(orderId).apply {
                putSerializable("workingMode", mode)
            }
    }

    override fun getPagesWithNames(): ArrayList<Pair<Fragment, Int>> {
        // The details page receives this fragment's own arguments
        val detailsFragment: Fragment = if (mode == ParkingSessionMode.UPCOMING) {
            UpcomingArriveTicketDetails().apply { arguments = this@ArriveDetailsViewPager.arguments }
        } else {
            ActiveArriveTicketDetails().apply { arguments = this@ArriveDetailsViewPager.arguments }
        }
        // The list order sets the tab order, so the details page is at position 0 and the garage
        // page is at position 1.
        return arrayListOf(
            detailsFragment to R.string.ticket_details_arrive_what_to_expect,
            ArriveGarageDetailsFragment() to R.string.ticket_details_arrive_garage_details_title
        )
    }

    override fun getParams(): Pair<Boolean, Int> = Pair(false, R.drawable.ic_arrive_ticket_details_arrive)

    override fun updateOptionMenu(menu: Menu) {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after the base inflation leaves only the items in ticket_details_option.
        menu.clear()
        inflater.inflate(R.menu.ticket_details_option, menu)
    }

    override fun onTabSelected(position: Int) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.download_ticket -> {
                // The download runs inside the callback, after the storage permission check. The
                // value true marks the item as handled either way.
                runDownloadManagerWithStoragePermissionCheck {
                    downloadTicketPDF(repository.accountRepository.currentCustomer, orderId)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The PDF item's visibility is adjusted before the base class gets the menu.
        setPDFOptionVisibility(menu)
        super.onPrepareOptionsMenu(menu)
    }

    override fun downloadTicketPDF(customer: CustomerModel?, ticketId: String) {
        super.downloadTicketPDF(customer, ticketId)
        // The event is tracked after the base download call returns.
        trackEvent(getString(R.string.tickets_download_event_label), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NoTitleActivity)?.let {
            tabLayout.applyOutlinedTheme(it, uiParams.secondary100)
        }
    }
}
