/*
 * Maps one order search result from JSON and parses its start and end times each time they are
 * read.
 */
package group.flowbird.mpp.model.history.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * A parking session as the order search returns it; duration is an ISO 8601 duration.
 */
data class SearchOderItemJson(
    @SerializedName("id") val id: String? = null,
    @SerializedName("pndLabel") val pndLabel: String? = null,
    @SerializedName("pndNumber") val pndNumber: String? = null,
    @SerializedName("startDateTime") private val startDateTimeText: String? = null,
    @SerializedName("endDateTime") private val endDateTimeText: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("isExtendable") val isExtendable: Boolean? = null
) {
    /**
     * Parsed again on every access; null text gives null, and text without an offset makes
     * OffsetDateTime.parse throw.
     */
    val startDateTime: OffsetDateTime?
        get() = startDateTimeText?.let { OffsetDateTime.parse(it) }

    /**
     * Parsed the same way as startDateTime, from the end text.
     */
    val endDateTime: OffsetDateTime?
        get() = endDateTimeText?.let { OffsetDateTime.parse(it) }
}
