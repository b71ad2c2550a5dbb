/*
 * Reads a user's bookmarks from the DAO on the IO dispatcher and turns each row into a Bookmark;
 * the first-two lookup and the order check both build on that list.
 */
package group.flowbird.mpp.db

import group.flowbird.mpp.db.dao.BookmarkDao
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.bookmarks.Bookmark
import group.flowbird.mpp.model.pojo.bookmarks.LocalBookmark
import group.flowbird.mpp.utils.IsoUtils
import group.flowbird.mpp.utils.ParkFacilityIdGrabber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("Use group.flowbird.mpp.repository.BookMarkRepository when refactor to MVVM")
class BookmarksRepository(private val bookmarkDao: BookmarkDao) {

    /**
     * Keeps the order in which the DAO returns rows, and each row becomes one Bookmark.
     */
    suspend fun getAllBookmarks(login: String): List<Bookmark> {
        return withContext(Dispatchers.IO) {
            bookmarkDao.getByLogin(login).map {
                with(it) {
                    Bookmark(id, type, userType, userTypeLabel, vehicle, parkCode, posNumber, posLabel, city, paymentAccountUid,
                        duration, reminderDelay, label)
                }
            }
        }
    }

    suspend fun getFirstTwoBookmarks(login: String): List<Bookmark> {
        return withContext(Dispatchers.IO) {
            val bookmarkList = mutableListOf<Bookmark>()

            val bookmarks = getAllBookmarks(login)
            // With two or more bookmarks, the first two come back swapped, so [A, B, C] gives [B,
            // A].
            if (bookmarks.size >= 2) {
                bookmarkList.add(bookmarks[1])
                bookmarkList.add(bookmarks[0])
            } else {
                // One bookmark gives a one-item list, and none gives an empty list.
                val firstBookmark = bookmarks.firstOrNull()

                firstBookmark?.let {
                    bookmarkList.add(it)
                }
            }
            bookmarkList
        }
    }

    /**
     * Returns the first bookmark that matches as Pair(true, bookmark), or null when none does, so
     * a false pair never reaches the caller.
     */
    suspend fun isOrderBookmarked(login: String, orderConfirmation: OrderConfirmation): Pair<Boolean, Bookmark>? {
        return withContext(Dispatchers.IO) {
            for (bookmark in this@BookmarksRepository.getAllBookmarks(login)) {
                val result = compareBookmarkWithOrder(orderConfirmation, bookmark)
                if (result.first) {
                    return@withContext result
                }
            }

            null
        }
    }

    private fun compareBookmarkWithOrder(orderConfirmation: OrderConfirmation, bookmark: Bookmark): Pair<Boolean, Bookmark> {
        // All four checks must hold: POS number, the park code taken from the facility, the
        // duration in seconds, and the vehicle plate. A missing paidAndFreeDateHolder makes the
        // match false.
        val matches = orderConfirmation.posNumber == bookmark.posNumber
                && orderConfirmation.parkFacility?.let { ParkFacilityIdGrabber(it).grabParkFacilityIdNumber() } == bookmark.parkCode
                && orderConfirmation.paidAndFreeDateHolder?.let { it.durationInSeconds == IsoUtils.formatDate(bookmark.duration).durationInSeconds } == true
                && orderConfirmation.car?.plate == bookmark.vehicle.plate
        return Pair(matches, bookmark)
    }

    /**
     * Hands the list straight to the DAO and, unlike the reads above, does not switch to
     * Dispatchers.IO.
     */
    suspend fun refreshBookmarks(localBookmarks: List<LocalBookmark>) {
        bookmarkDao.refresh(localBookmarks)
    }

}
