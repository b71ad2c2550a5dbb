/*
 * Shows the order history list for this variant, naming HKTicketDetailsFragment as the details
 * screen class. Rows are inflated from the layout id passed as the view type. Each row is bound by
 * a view holder that adds, on top of the base row, the vehicle label, a line with start time, end
 * time and duration, and car and location icons.
 */
package group.flowbird.mpp.fragments.tickets.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import group.flowbird.mpp.R
import group.flowbird.mpp.fragments.base_recycler.AbstractPagingRecyclerFragment
import group.flowbird.mpp.model.history.model.SearchOderItemJson
import group.flowbird.mpp.utils.IsoUtils
import group.flowbird.mpp.utils.getShortTime
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorTintOnTextViewDrawables

class HistoryListFragment : BaseHistoryListFragment() {

    override val detailsFragmentClassName = HKTicketDetailsFragment::class.java.canonicalName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractPagingRecyclerFragment<SearchOderItemJson>.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return HistoryElementViewHolder(view)
    }

    inner class HistoryElementViewHolder(view: View) : BaseHistoryElementViewHolder(view) {
        /**
         * Fills the ticket_city format string with the short start time, the short end time and
         * the formatted duration, in that order; a missing value is passed to format as null.
         */
        private fun fillCityText(ctx: Context, item: SearchOderItemJson) =
            getString(R.string.ticket_city).format(
                item.startDateTime?.let { it.getShortTime(context = ctx) },
                item.endDateTime?.let { it.getShortTime(context = ctx) },
                item.duration?.let { IsoUtils.formatDate(it).getShortMode(ctx, true, false) })

        override fun updateUI(prevItem: SearchOderItemJson?, item: SearchOderItemJson?) {
            super.updateUI(prevItem, item)

            if (item != null) {
                // Binding is skipped while the fragment has no context. The drawable tints below
                // still run for every row, including null items.
                this@HistoryListFragment.context?.let { ctx ->
                    textViewCar?.visibility = View.VISIBLE
                    textViewCar.text = item.pndLabel
                    textViewCity.text = fillCityText(ctx, item)

                    ticketCarIcon?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.car))
                    ticketCarIcon.visibility = View.VISIBLE
                    ticketCityIcon?.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.location))
                }
            }
            textViewCity.applyColorTintOnTextViewDrawables(uiParams.black50)
            textViewFares.applyColorTintOnTextViewDrawables(uiParams.black50)
        }
    }
}
