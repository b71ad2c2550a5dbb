package group.flowbird.mpp.db

import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Reads of the app's database that screens start and await, run on the IO dispatcher.
 */
class FlowbirdDBRepository(flowbirdDB: FlowbirdDB) {

    private val bookmarksRepository = BookmarksRepository(flowbirdDB.bookmarkDao())

    /**
     * The id of the user's first bookmark for the plate (and the facility, when parkCode is
     * given), null when there is none.
     */
    fun getAsyncBookmarkIfExists(login: String, plate: String, parkCode: String?): Deferred<String?> =
        CoroutineScope(Dispatchers.IO).async {
            bookmarksRepository.getAllBookmarks(login)
                .firstOrNull { it.vehicle.plate == plate && (parkCode == null || it.parkCode == parkCode) }
                ?.id
        }

    /**
     * The user's bookmark with that id and whether it sets a reminder; null when there is none.
     */
    fun getAsyncBookmarkAndReminderIfExists(login: String, bookmarkId: String?): Deferred<Pair<Boolean?, Bookmark?>?> =
        CoroutineScope(Dispatchers.IO).async {
            bookmarkId ?: return@async null
            bookmarksRepository.getAllBookmarks(login).firstOrNull { it.id == bookmarkId }
                ?.let { Pair(it.reminderDelay != null, it) }
        }
}
