package group.flowbird.mpp.model.pojo.events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * An event at a venue of the park facility (a game, a concert) that parking can be bought for.
 * Times are ISO 8601 date-times; the localized ones are in the device's zone.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("venueId") val venueId: Int? = null,
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null
) {
    @delegate:Ignore
    val localizedStartTime: OffsetDateTime? by lazy { startTime?.let { localize(it) } }

    @delegate:Ignore
    val localizedEndTime: OffsetDateTime? by lazy { endTime?.let { localize(it) } }

    private fun localize(time: String): OffsetDateTime =
        OffsetDateTime.parse(time).atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime()
}
