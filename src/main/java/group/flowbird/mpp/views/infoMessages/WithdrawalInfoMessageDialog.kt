/*
 * Fills an InfoMessage with the withdrawal text of an order confirmation, shown once automatically
 * under SHOW_WITHDRAWAL_EXPLANATION_MESSAGE and afterwards on demand, under the legal help title.
 */
package group.flowbird.mpp.views.infoMessages

import android.content.Context
import android.view.View
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.model.order.json.OrderConfirmationJson
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams

/** The withdrawal message of the order. */
class WithdrawalInfoMessageDialog(
    context: Context?, view: View?, uiParams: UiParams, private val confirmation: OrderConfirmationJson
) : InfoMessage(context, view, uiParams, Constants.PreferencesKey.SHOW_WITHDRAWAL_EXPLANATION_MESSAGE) {

    override val titleResId = R.string.help_legals_title

    /**
     * A null withdrawalMessage gives an empty body, so the popup still opens with its title and OK
     * button.
     */
    override fun getMessage(popup: Popup): CharSequence = confirmation.withdrawalMessage.orEmpty()
}
