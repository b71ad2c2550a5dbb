package group.flowbird.mpp.ticketSearch

import android.content.Context

import androidx.annotation.StringRes

import group.flowbird.mpp.R

/** The predefined date ranges of the ticket search; CUSTOM lets the user pick both dates. */
enum class Period(@StringRes val labelResId: Int) : PickableItem {
    LAST_WEEK(R.string.ticket_search_period_last_week),
    LAST_MONTH(R.string.ticket_search_period_last_month),
    LAST_3_MONTH(R.string.ticket_search_period_last_3_months),
    CUSTOM(R.string.ticket_search_period_custom);

    override fun getLabel(context: Context): String = context.getString(labelResId)
}
