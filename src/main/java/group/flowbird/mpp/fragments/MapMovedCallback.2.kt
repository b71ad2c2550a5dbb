package group.flowbird.mpp.fragments

import android.view.View
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.models.PosOccupancy
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares posesForCurrentView by reference, so the poses read when the response arrives are the
 * latest ones set, not those at request time.
 */
internal class MapMovedCallback(
    private val fragment: ParkingMapFragment,
    private val posesForCurrentView: Ref.ObjectRef<List<HKPos>?>,
) : Callback<ArrayList<PosOccupancy>> {

    override fun onFailure(call: Call<ArrayList<PosOccupancy>>, t: Throwable) {
        // Cancelled requests are ignored.
        if (t is CancellationException || call.isCanceled) return
        // A null activity means the fragment is detached, and the error is dropped.
        fragment.activity?.runOnUiThread {
            notifyLoadFailure(t, fragment)
        }
    }

    override fun onResponse(
        call: Call<ArrayList<PosOccupancy>>,
        response: Response<ArrayList<PosOccupancy>>
    ) {
        // Views are touched only on the UI thread. A null activity drops the response.
        fragment.activity?.runOnUiThread {
            handleMapMovedResponse(response, fragment, posesForCurrentView)
        }
    }

    companion object {
        private fun notifyLoadFailure(t: Throwable, fragment: ParkingMapFragment) {
            t.printStackTrace()
            // Failures still schedule the next refresh, so polling continues after network errors.
            fragment.scheduleOccupancyRefresh()
            fragment.binding.markersLoadingProgress.visibility = View.GONE
            (fragment.activity as? AbstractActivity)?.displayAlertDialog(ParkeonApiError(t).messageId)
        }

        private fun handleMapMovedResponse(
            response: Response<ArrayList<PosOccupancy>>,
            fragment: ParkingMapFragment,
            posesForCurrentView: Ref.ObjectRef<List<HKPos>?>,
        ) {
            if (response.isSuccessful) {
                response.body()?.let { fragment.posOccupancies = it }
                fragment.clearFilteredObjects()
                // Markers are redrawn only when the view's poses are known. Zone occupancies are
                // cleared first.
                posesForCurrentView.element?.let { viewPoses ->
                    fragment.zoneOccupancies.clear()
                    fragment.googleMapHelper.setMarkers(viewPoses, 0f, fragment.transportFilter)
                }
            } else {
                (fragment.activity as? AbstractActivity)?.displayAlertDialog(
                    ParkeonApiError(response).messageId
                )
            }
            // Both success and error paths hide the spinner and reschedule the refresh.
            fragment.binding.markersLoadingProgress.visibility = View.GONE
            fragment.scheduleOccupancyRefresh()
        }
    }
}
