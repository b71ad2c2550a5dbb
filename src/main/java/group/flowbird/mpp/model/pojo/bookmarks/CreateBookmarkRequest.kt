package group.flowbird.mpp.model.pojo.bookmarks

import com.google.gson.annotations.SerializedName

/**
 * Saves the order with this id as a bookmark under the given label.
 */
data class CreateBookmarkRequest(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("label") val label: String? = null
)
