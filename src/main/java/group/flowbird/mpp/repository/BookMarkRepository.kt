package group.flowbird.mpp.repository

import group.flowbird.mpp.db.dao.BookmarkDao

/**
 * The user's bookmarks kept on the device.
 */
class BookMarkRepository(private val bookmarkDao: BookmarkDao) : BaseRepository()
