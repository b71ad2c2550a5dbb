package group.flowbird.mpp.utils

import group.flowbird.mpp.model.DateHolder

object IsoUtils {

    private val ISO_DURATION = Regex(
        "P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:[.,]\\d+)?S)?)?"
    )

    /**
     * Reads an ISO 8601 duration into a DateHolder: "P2DT6H" gives 2 days 6 hours, "PT90M" gives
     * 90 minutes, "P1W" gives 7 days. Text that is not a duration gives an empty holder.
     */
    @JvmStatic
    fun formatDate(isoDuration: String?): DateHolder {
        val holder = DateHolder()
        val match = isoDuration?.trim()?.let { ISO_DURATION.matchEntire(it) } ?: return holder
        val part = { index: Int -> match.groupValues[index].toIntOrNull() ?: 0 }
        holder.year = part(1)
        holder.month = part(2)
        holder.day = part(3) * 7 + part(4)
        holder.hour = part(5)
        holder.minute = part(6)
        holder.seconds = part(7)
        return holder
    }
}
