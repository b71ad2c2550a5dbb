/*
 * Handles Retrofit results for occupancy requests, with one callback for zone occupancies and one
 * for Pos occupancies. Each callback drops cancelled calls, then hops to the UI thread through the
 * fragment's activity. On success the fragment's occupancy data is replaced, filtered objects are
 * cleared and markers are rebuilt from the zones or poses held in a shared Ref; on failure an
 * alert is shown. In every path that isn't cancelled, the loading spinner is hidden and another
 * occupancy refresh is scheduled.
 */
package group.flowbird.mpp.fragments

import android.view.View
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.db.HKPos
import group.flowbird.mpp.db.HKZone
import group.flowbird.mpp.models.PosOccupancy
import group.flowbird.mpp.models.ZoneOccupancy
import group.flowbird.mpp.utils.errorManagement.ParkeonApiError
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapMovedCallback(
    private val fragment: ParkingMapFragment,
    private val zonesRef: Ref.ObjectRef<List<HKZone>>
) : Callback<ArrayList<ZoneOccupancy>> {
    override fun onFailure(call: Call<ArrayList<ZoneOccupancy>>, t: Throwable) {
        // Cancelled requests are not reported
        if (t is CancellationException || call.isCanceled) return
        // If the fragment is detached, activity is null and the whole failure handling is skipped,
        // including the refresh reschedule.
        fragment.activity?.runOnUiThread {
            handleFailure(t, fragment)
        }
    }

    override fun onResponse(
        call: Call<ArrayList<ZoneOccupancy>>,
        response: Response<ArrayList<ZoneOccupancy>>
    ) {
        fragment.activity?.runOnUiThread {
            applyResponseOnUi(response, fragment, zonesRef)
        }
    }

    companion object {
        private fun applyResponseOnUi(
            response: Response<ArrayList<ZoneOccupancy>>,
            fragment: ParkingMapFragment,
            ref: Ref.ObjectRef<List<HKZone>>
        ) {
            applyResponse(response, fragment, ref)
        }

        /**
         * Logs the stack trace and alerts with the message mapped from the throwable, then hides
         * the spinner and schedules the next refresh.
         */
        private fun handleFailure(t: Throwable, fragment: ParkingMapFragment) {
            t.printStackTrace()
            (fragment.activity as? AbstractActivity)?.displayAlertDialog(
                ParkeonApiError(t).messageId
            )
            fragment.binding.markersLoadingProgress.visibility = View.GONE
            fragment.scheduleOccupancyRefresh()
        }

        private fun applyResponse(
            response: Response<ArrayList<ZoneOccupancy>>,
            fragment: ParkingMapFragment,
            zonesForCurrentView: Ref.ObjectRef<List<HKZone>>
        ) {
            // An HTTP error status still reaches the spinner and reschedule steps below; only the
            // alert replaces the data update.
            if (response.isSuccessful) {
                // A null body keeps the previous zone occupancies rather than clearing them.
                response.body()?.let {
                    fragment.zoneOccupancies = it
                }
                fragment.clearFilteredObjects()
                // Markers are set only when the zone Ref holds a list, and Pos occupancies are
                // cleared at the same time.
                zonesForCurrentView.element?.let {
                    fragment.googleMapHelper.setMarkers(it)
                    fragment.posOccupancies.clear()
                }
            } else {
                (fragment.activity as? AbstractActivity)?.displayAlertDialog(
                    ParkeonApiError(response).messageId
                )
            }

            fragment.binding.markersLoadingProgress.visibility =
                View.GONE

            // Rescheduling runs after both success and HTTP error, so polling continues after a
            // failed response.
            fragment.scheduleOccupancyRefresh()
        }
    }
}

/**
 * Mirrors MapMovedCallback for Pos occupancies. Its Ref may hold null until poses are loaded, and
 * on failure it schedules the refresh before hiding the spinner and showing the alert.
 */
internal class PosOccupancyCallback(
    private val fragment: ParkingMapFragment,
    private val posesForCurrentView: Ref.ObjectRef<List<HKPos>?>,
) : Callback<ArrayList<PosOccupancy>> {

    override fun onFailure(call: Call<ArrayList<PosOccupancy>>, t: Throwable) {
        // Cancelled requests are ignored.
        if (t is CancellationException || call.isCanceled) return
        fragment.activity?.runOnUiThread {
            notifyLoadFailure(t, fragment)
        }
    }

    override fun onResponse(
        call: Call<ArrayList<PosOccupancy>>,
        response: Response<ArrayList<PosOccupancy>>
    ) {
        fragment.activity?.runOnUiThread {
            handleMapMovedResponse(response, fragment, posesForCurrentView)
        }
    }

    companion object {
        private fun notifyLoadFailure(t: Throwable, fragment: ParkingMapFragment) {
            t.printStackTrace()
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
                // When poses are present, zone occupancies are cleared first, then markers are set
                // with 0f and the fragment's transport filter.
                posesForCurrentView.element?.let { viewPoses ->
                    fragment.zoneOccupancies.clear()
                    fragment.googleMapHelper.setMarkers(viewPoses, 0f, fragment.transportFilter)
                }
            } else {
                (fragment.activity as? AbstractActivity)?.displayAlertDialog(
                    ParkeonApiError(response).messageId
                )
            }
            fragment.binding.markersLoadingProgress.visibility = View.GONE
            fragment.scheduleOccupancyRefresh()
        }
    }
}
