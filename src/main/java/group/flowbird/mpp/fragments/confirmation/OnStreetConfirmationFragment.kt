/*
 * Confirmation screen for an on-street parking session. View setup fills the duration row and an
 * optional space line from confirmationDataClass, blanks the start, end and space rows, and tints
 * the OK button. It also starts a coroutine that fetches the user's localized country and then
 * shows its phone number in the third title. Finishing posts notification codes 24 and then 52.
 */
package group.flowbird.mpp.fragments.confirmation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.model.order.OrderConfirmation
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ProgressBarJobUtils
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import kotlinx.coroutines.launch

class OnStreetConfirmationFragment : BaseConfirmationFragment() {

    override val downloadLinkAction: ((AbstractActivity, View) -> Unit)? = null

    private fun loadLocalizedCountry() {
        with(ProgressBarJobUtils) {
            // Runs in the fragment's lifecycleScope, with progress bar visibility managed for the
            // job.
            lifecycleScope.launch {
                val localizedCountry: Country? = countryRepository.getLocalizedUserCountry()
                showPhoneTitle(localizedCountry)
            }.manageProgressbarVisibility()
        }
    }

    private fun formatSpaceLabel(data: OrderConfirmation, ctx: AbstractActivity): String {
        // Yields an empty string when the space is null, and the caller then never makes the
        // secondary title visible.
        val parkingText = data.space?.let {
            ctx.getString(R.string.confirmation_space_label).format(
                ctx.getTranslatedString(R.string.parking_text),
                it
            )
        }
        return parkingText ?: ""
    }

    private fun formatPhoneLabel(ctx: AbstractActivity, localizedCountry: Country?): String {
        // Empty string when the country or its phone is null.
        val phoneNumber = localizedCountry?.phone?.let {
            ctx.getString(R.string.confirmation_secondary_title).format(
                ctx.getTranslatedString(R.string.confirmation_mobile_number_label),
                it
            )
        }

        return phoneNumber ?: ""
    }

    private fun showPhoneTitle(localizedCountry: Country?) {
        // The coroutine may resume after the fragment has lost its activity, and returning here
        // skips the label update in that case.
        val ctx = activity as AbstractActivity? ?: return
        val phone = formatPhoneLabel(ctx, localizedCountry)
        binding.thirdTitle.apply {
            // Made visible even when the phone text is empty.
            visibility = View.VISIBLE
            text = phone
        }
    }


    override fun finishAction(context: AbstractActivity, confirmationModel: ConfirmationModel?) {
        NotificationCenter.notify(24)
        NotificationCenter.notify(52)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an AbstractActivity host, all setup below is skipped, including the country
        // lookup.
        val ctx = activity as AbstractActivity? ?: return
        loadLocalizedCountry()
        setValue(binding.startIcon, binding.labelStart, binding.startVal, "")
        setValue(binding.endIcon, binding.labelEnd, binding.endVal, "")
        confirmationDataClass?.let { data ->
            formatSpaceLabel(data, ctx).takeIf { it.isNotEmpty() }?.let {
                binding.secondaryTitle.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            // The duration row is filled only when a duration holder exists and its short-mode
            // text is not null.
            data.durationDateHolder?.getShortMode(requireContext())?.let { duration ->
                setValue(binding.durationIcon, binding.labelDuration, binding.durationVal, duration)
            }
        }

        setValue(binding.spaceIcon, binding.labelSpace, binding.spaceVal, "")
        binding.okButton.applyColorOnButton(uiParams.primary100)

    }
}
