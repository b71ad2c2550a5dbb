/*
 * Fine search screen for on-street use. Choosing a fine stores it as the current order and fetches
 * its confirmation over Rest. A successful answer gets the fine's park facility, is stored as the
 * order confirmation and leads to the payment screen.
 */
package group.flowbird.mpp.fragments.onstreet

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.FinePaymentFragment
import group.flowbird.mpp.fragments.more.FineSearchFragment
import group.flowbird.mpp.model.order.FineOrderConfirmation
import group.flowbird.mpp.model.pojo.FineOrder
import group.flowbird.mpp.rest.Rest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnStreetFinesFragment : FineSearchFragment() {

    private var fineCall: Call<FineOrderConfirmation>? = null

    override fun getTrackScreenNameResId(): Int {
        return R.string.firebase_analytics_screen_user_profile_fps_reference_screen
    }

    override fun goToFineSummary(fineOrder: FineOrder) {
        repository.accountRepository.currentOrder = fineOrder
        // The call is kept in fineCall and enqueued with this fragment as its callback, so the
        // answer arrives in onSuccessResponse.
        fineCall = Rest.getFineResponse(fineOrder.id)
        @Suppress("UNCHECKED_CAST")
        fineCall?.enqueue(this as Callback<FineOrderConfirmation>)
    }

    override fun onSuccessResponse(call: Call<Any>, successResponse: Response<Any>) {
        super.onSuccessResponse(call, successResponse)
        // The body may be null, in which case no park facility is copied and a null confirmation
        // is stored. The cast below relies on goToFineSummary having stored a FineOrder as the
        // current order.
        val orderConfirmation = successResponse.body() as FineOrderConfirmation?
        orderConfirmation?.parkFacility =
            (repository.accountRepository.currentOrder as FineOrder).fineResponse.parkFacility
        repository.accountRepository.orderConfirmation = orderConfirmation
        (activity as? NoTitleActivity)?.goToFragment(FinePaymentFragment::class.java.canonicalName, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is optional in the layout; it becomes the activity's toolbar only when
        // present and when the host is a NoTitleActivity.
        val fineSummaryToolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (fineSummaryToolbar != null) {
            (activity as? NoTitleActivity)?.setDefaultToolbar(fineSummaryToolbar)
        }
    }
}
