/*
 * Keeps the history search's to-date field from starting before the chosen from-date by setting
 * that field's minimum whenever the from-date changes.
 */
package group.flowbird.mpp.fragments.tickets.history

import group.flowbird.mpp.databinding.FragmentHistoryTicketSearchBinding
import java.time.OffsetDateTime

class FromDateChangeListener(private val binding: FragmentHistoryTicketSearchBinding) : (OffsetDateTime) -> Unit {

    override fun invoke(fromDate: OffsetDateTime) {
        updateToDateMin(fromDate)
    }

    private fun updateToDateMin(fromDate: OffsetDateTime) {
        binding.apply {
            toDateInputField.setMinDate(fromDate)

            Unit
        }
    }
}
