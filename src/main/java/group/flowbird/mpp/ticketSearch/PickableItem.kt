package group.flowbird.mpp.ticketSearch

import android.content.Context

/** A value that a pick field can show by name. */
interface PickableItem {
    fun getLabel(context: Context): String
}
