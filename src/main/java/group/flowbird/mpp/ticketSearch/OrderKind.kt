package group.flowbird.mpp.ticketSearch

import android.content.Context

import androidx.annotation.StringRes

import group.flowbird.mpp.R

/** What the ticket search looks for; reqVal is the item type the search request takes. */
enum class OrderKind(val reqVal: String, @StringRes val labelResId: Int) : PickableItem {
    TICKET("ticket", R.string.ticket_search_kind_ticket),
    FINE("fine", R.string.ticket_search_kind_fine);

    override fun getLabel(context: Context): String = context.getString(labelResId)
}
