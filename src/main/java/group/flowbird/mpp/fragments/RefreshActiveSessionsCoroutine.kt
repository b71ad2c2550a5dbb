/*
 * Asks the activity, cast to NoTitleActivity, for its active sessions, then opens the QR scanner;
 * a null activity skips only the fetch.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity

class RefreshActiveSessionsCoroutine(
    private val activity: AbstractActivity?,
    private val fragment: ParkingMapFragment
) {
    suspend fun invokeForCount(activeSessionsCount: Int) {
        (activity as NoTitleActivity?)?.getActiveSessions()
        fragment.openQrScanner()
    }
}
