/*
 * Builds the confirmation dialog data for a paid fine from a FineOrderConfirmation. It adds a
 * styled download line whose text and tap action both depend on whether the order status is
 * "confirmed". The finish action does not navigate by itself: it posts notification 5 through
 * NotificationCenter, carrying bottom-navigation data for the sessions item and arguments that
 * name the history list fragment. The warning-100 color is used for both the hint text and the
 * finish button.
 */
package group.flowbird.mpp.dialogs.confirm_initializers

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import androidx.fragment.app.DialogFragment

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.dialogs.ConfirmDialogInitializer
import group.flowbird.mpp.enumeration.ProductType
import group.flowbird.mpp.fragments.BaseMySessionsFragment
import group.flowbird.mpp.fragments.tickets.history.HistoryListFragment
import group.flowbird.mpp.model.customer.Car
import group.flowbird.mpp.model.order.FineOrderConfirmation
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.ParkeonUtils

import java.util.Currency

object FinesConfirmationInit : ConfirmDialogInitializer {

    override fun getDataClass(
            context: AbstractActivity,
            confirmation: Any
    ): group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass {
        return (confirmation as FineOrderConfirmation).run {
            var alertWarningColor = context.uiParams.warning100
            val ticketHint = context.getTranslatedString(R.string.fps_confirmation_fps_dpf_text) + "\n"
            val primaryButton = context.getTranslatedString(R.string.fps_confirmation_fps_dpf_url)
            var ticketText : SpannableString? = null
            // Only an exact, case-sensitive "confirmed" status gets a download action, which posts
            // notification 31 with a null payload. Any other status, including null, leaves the
            // action null, so the line cannot be tapped.
            val secondaryButtonAction: ((DialogFragment) -> Unit)? = if(orderStatus == "confirmed") {
                { NotificationCenter.notify(31, null) }
            } else null
            if(orderStatus == "confirmed") {
                // The text is the hint, a newline, then the link label. For example, hint
                // "Download\n" (length 9) and label "here" make 13 characters: 0 to 9 take the
                // warning-100 color, and 9 to 13 are underlined in the warning color.
                ticketText = SpannableString(ticketHint + primaryButton).apply {
                    setSpan(UnderlineSpan(), ticketHint.length, this.length, 0)
                    setSpan(ForegroundColorSpan(alertWarningColor), 0, ticketHint.length, 0)
                    setSpan(ForegroundColorSpan(context.uiParams.warningColor), ticketHint.length, this.length, 0)
                }
            } else {
                // When the fine is not confirmed, only the no-PDF message is shown, colored
                // warning-100 throughout.
                ticketText = SpannableString(context.getTranslatedString(R.string.fps_payment_no_pdf_available_message)).apply {
                    setSpan(ForegroundColorSpan(alertWarningColor), 0, this.length, 0)
                }
            }
            group.flowbird.mpp.dialogs.ConfirmationDialog.ConfirmationDataClass(
                    ticketDisplayId = orderId,
                    ticketId = orderId,
                    vehiclePlate = vehiclePlate,
                    price = (ParkeonUtils.getFormattedOrFreeAmount(context, amount.toFloat(), Currency.getInstance(
                        currencyCode
                    ))),
                    noteText = note,
                    finishAction = {
                        NotificationCenter.notify(
                            5, NoTitleActivity.BottomNavData(
                                R.id.sessions,
                                BaseMySessionsFragment.createArguments(HistoryListFragment::class.java.canonicalName)
                            )
                        )
                    },
                    differentFinishButtonColor = alertWarningColor,
                    finishButtonCustomTitle = context.getTranslatedString(R.string.general_terminer),
                    downloadLinkString = ticketText,
                    downloadLinkAction = secondaryButtonAction,
                    modelClassName = FinesConfirmationInit::class.java.name,
                    productType = ProductType.FINE,
                    vehicleCategory = Car.VehicleCategory.getByIdentifier(vehicleCategory),
                    hideBookmarkButton = false,
                    amount = amount.toDouble()
            )
        }
    }
}
