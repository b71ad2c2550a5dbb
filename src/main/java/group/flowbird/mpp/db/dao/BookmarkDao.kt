package group.flowbird.mpp.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import group.flowbird.mpp.model.pojo.bookmarks.LocalBookmark

@Dao
interface BookmarkDao {
    @Query("SELECT * FROM bookmarks WHERE login = :login")
    suspend fun getByLogin(login: String): List<LocalBookmark>

    /** Replaces the bookmarks of the logins in the list by the list. */
    @Transaction
    suspend fun refresh(bookmarks: List<LocalBookmark>)

    @Query("DELETE FROM bookmarks")
    suspend fun deleteAll()
}
