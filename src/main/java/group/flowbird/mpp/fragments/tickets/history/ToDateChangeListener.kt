/*
 * Keeps the history search's from-date field from ending after the chosen to-date by setting that
 * field's maximum whenever the to-date changes.
 */
package group.flowbird.mpp.fragments.tickets.history

import group.flowbird.mpp.databinding.FragmentHistoryTicketSearchBinding
import java.time.OffsetDateTime

class ToDateChangeListener(private val binding: FragmentHistoryTicketSearchBinding) : (OffsetDateTime) -> Unit {

    override fun invoke(toDate: OffsetDateTime) {
        updateFromDateMax(toDate)
    }

    private fun updateFromDateMax(toDate: OffsetDateTime) {
        binding.apply {
            fromDateInputField.setMaxDate(toDate)

            Unit
        }
    }
}
