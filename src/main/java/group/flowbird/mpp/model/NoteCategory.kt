package group.flowbird.mpp.model

import androidx.annotation.DrawableRes
import group.flowbird.mpp.R
import group.flowbird.mpp.reimpl.webservices.BusinessObject

/**
 * Purpose of a parking session's note, as the note list's "purpose" item names it.
 */
enum class NoteCategory(val type: String, @DrawableRes val iconId: Int) : BusinessObject {
    PRIVATE("private", R.drawable.ic_user_my_acc),
    SERVICE("service", R.drawable.idcard);

    companion object {
        /**
         * Matches the type ignoring case; null when the id is missing or unknown.
         */
        @JvmStatic
        fun getByTypeId(typeId: String?): NoteCategory? = values().firstOrNull { it.type.equals(typeId, true) }
    }
}
