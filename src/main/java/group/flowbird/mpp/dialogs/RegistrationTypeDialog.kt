/*
 * Builds a popup that offers private, business and travel-card account choices. Each choice is a
 * button that first dismisses the popup and then runs a callback the caller registered. The whole
 * layout is inflated, translated and coloured once from the constructor. The three setters only
 * store lambdas in nullable fields. Those fields are read when a button is tapped, so the setters
 * can be called after construction, and a missing callback leaves a tap doing nothing but closing
 * the popup.
 */
package group.flowbird.mpp.dialogs

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.RegistrationTypeDialogBinding
import group.flowbird.mpp.utils.ParkeonUtils
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColor

class  RegistrationTypeDialog ( context: Context, val uiParams: UiParams, private val  showTravelCard: Boolean = true) :
    Popup (context,uiParams) {

    /**
     * Starts null and is replaced by the matching setter. A tap calls it with ?.invoke(), so an
     * unset listener is skipped without error.
     */
    private var privateClickListener: (() -> Unit)? = null
    private var businessClickListener: (() -> Unit)? = null
    private var travelCardClickListener: (() -> Unit)? = null

    /**
     * A getter rather than a stored value, so the repository is looked up from the application's
     * root component on each access. Its only use is the travel-card visibility check below.
     */
    private val flowbirdRepository get() = ApplicationParkeon.rootComponent!!.flowbirdRepository()

    /**
     * Runs after the Popup constructor, so context and the Popup helpers used in setupContent are
     * available. Building here means the content exists before any listener can be registered.
     */
    init {
        setupContent()
    }

    private fun setupContent() {

        val binding = RegistrationTypeDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvDialogMessage.applyTextColor(uiParams.black100)
        binding.apply {

            privateAccountButton.applyColorOnButton(uiParams.primary100)

            // Private Button Click Listeners
            privateAccountButton.setOnClickListener {
                // Dismissing before the callback means the callback runs with the popup already
                // closing.
                dismiss()
                privateClickListener?.invoke()
            }
            privateAccountTitle.text = getTranslatedString(R.string.private_account_title)
            privateAccountTitle.applyTextColor(uiParams.primaryButton100)

            privateAccountDesc.text = getTranslatedString(R.string.private_account_description)
            // The description row is shown only when its translated text is non-empty, so a
            // missing translation leaves no blank line under the title.
            privateAccountDesc.isVisible = privateAccountDesc.text.isNotNullOrEmpty()
            privateAccountDesc.applyTextColor(uiParams.primaryButton100)

            // Business Button Click Listeners
            businessAccountButton.applyColorOnButton(uiParams.secondary100)
            businessAccountButton.setOnClickListener {
                dismiss()
                businessClickListener?.invoke()
            }
            businessAccountTitle.text = getTranslatedString(R.string.business_account_title)
            businessAccountTitle.applyTextColor(uiParams.textSecondaryButton100)
            businessAccountDesc.text = getTranslatedString(R.string.business_account_description)
            businessAccountDesc.isVisible = businessAccountDesc.text.isNotNullOrEmpty()
            businessAccountDesc.applyTextColor(uiParams.textSecondaryButton100)




            // Travel Card Button Click Listeners
            travelCardAccountButton.applyColorOnButton(ContextCompat.getColor(travelCardAccountButton.context, R.color.travel_card_button_color))
            travelCardAccountButton.applyTextColor(
                uiParams.white100
            )
            travelCardAccountButton.setOnClickListener {
                dismiss()
                travelCardClickListener?.invoke()
            }

            // Travel Card is only visible when no favourite country code is set,
            // travel card is enabled and showTravelCard is true
            travelCardAccountButton.isVisible = ParkeonUtils.getFavouriteCountryCode(
                flowbirdRepository.getAccountRepository(),
                uiParams
            ) == "" && uiParams.isTravelCardEnableEnabled() && showTravelCard


            // The fully bound layout is handed to Popup through setCustomTitle, after every child
            // has been configured.
            setCustomTitle(binding.root)
        }
    }

    /**
     * Replaces any earlier private listener. Only the latest one set before the tap is invoked.
     */
    fun setOnPrivateClickListener(listener: () -> Unit) {
        privateClickListener = listener
    }

    fun setOnBusinessClickListener(listener: () -> Unit) {
        businessClickListener = listener
    }

    fun setOnTravelCardClickListener(listener: () -> Unit) {
        travelCardClickListener = listener
    }

}
