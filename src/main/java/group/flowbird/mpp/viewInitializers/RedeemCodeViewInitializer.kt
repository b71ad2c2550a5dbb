/*
 * Shows a redeem code row only when the product list in the arguments reports the codes service as
 * active. Tapping the row opens a dialog prefilled with the current order's code, and its OK
 * button is handled by a listener that receives this initializer. refreshRedeemCodeViews stores a
 * code on the current order, updates the label and icon tint, and can start the purchase callback.
 * The isInitializing flag is shared state that keeps construction from triggering that callback.
 */
package group.flowbird.mpp.viewInitializers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.model.ProductList
import group.flowbird.mpp.model.order.Order
import group.flowbird.mpp.translation.model.MTextView
import group.flowbird.mpp.views.viewFields.MTextInputLayout
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTintColorOnImageView

class RedeemCodeViewInitializer (
    activity: AbstractActivity,
    view: View,
    arguments: Bundle?,
    private val onBuyTicketButtonClicked: (() -> Unit)? = null
) {

    /**
     * Stays true only while the init block runs, so refreshRedeemCodeViews can tell the
     * construction call apart from later calls.
     */
    private var isInitializing = true

    init {
        val order = activity.repository.accountRepository.currentOrder as? Order
        // A null bundle, a missing key or a value of another type all give null here, and the row
        // is then hidden.
        val extras = arguments?.getSerializable("com.parkeon-mpp.androidapp.product_list_key") as? ProductList
        val redeemCodeLayout: ViewGroup = view.findViewById(R.id.redeem_code_layout)
        if (extras?.isCodesServiceActive() == true) {
            redeemCodeLayout.visibility = View.VISIBLE
            redeemCodeLayout.setOnClickListener {
                showEditCodeDialog(activity, view)
            }
            // If the order already holds a non-blank code, this initial refresh only updates the
            // views and does not fire the buy callback during construction.
            refreshRedeemCodeViews(activity, view, order?.redeemCode)
        } else {
            redeemCodeLayout.visibility = View.GONE
        }
        // From here on, a refresh with a non-blank code will invoke onBuyTicketButtonClicked.
        isInitializing = false
    }

    /**
     * Null or blank input clears the order's code; for example, "  " stores null, so the label
     * shows the translated placeholder and the icon gets themeColor. If there is no current Order,
     * nothing is stored and the placeholder is shown.
     */
    internal fun refreshRedeemCodeViews(activity: AbstractActivity, view: View, redeemCode: String?) {
        val order = activity.repository.accountRepository.currentOrder as? Order
        if (redeemCode.isNullOrBlank()) {
            order?.updateRedeemCode(null)
        } else {
            order?.updateRedeemCode(redeemCode)
            // 如果输入了兑换码，直接触发购票
            if (!isInitializing) onBuyTicketButtonClicked?.invoke()
        }
        // The label reads the code back from the order rather than the parameter, so it shows what
        // the order actually holds.
        view.findViewById<MTextView>(R.id.redeem_code_label).text = order?.redeemCode ?: activity.getTranslatedString(R.string.parkings_create_ticket_duration_choice_available_code_field_label)
        view.findViewById<ImageView>(R.id.redeem_code_icon).let {
            // The order is read again so that the tint matches the code just stored:
            // activeCodeColor when a code is set, otherwise themeColor.
            val order = activity.repository.accountRepository.currentOrder as? Order
            val colorResource = if (order?.redeemCode == null)
                activity.uiParams.themeColor
            else
                activity.uiParams.activeCodeColor
            it.applyTintColorOnImageView(colorResource)
        }
    }

    /**
     * Inflates a new title and input view on every call, so no dialog state carries over between
     * openings.
     */
    private fun showEditCodeDialog(activity: AbstractActivity, view: View) {
        val inflater = LayoutInflater.from(activity)
        val customTitleView = inflater.inflate(R.layout.inc_alert_title, null, false)
        val ivIcon = customTitleView.findViewById<ImageView>(R.id.ivIcon)
        val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_alert_title_logo)
        ivIcon.setImageDrawable(drawable)
        val inputFieldLayoutView = inflater.inflate(R.layout.input_field_layout, null, false)
        val inputField = inputFieldLayoutView.findViewById<EditText>(R.id.tietView)
        // The root of input_field_layout has to be an MTextInputLayout, or this cast throws.
        val mTextInputLayout = inputFieldLayoutView as MTextInputLayout
        mTextInputLayout.setHint(activity.getTranslatedString(R.string.parkings_code_field_label))
        val order = activity.repository.accountRepository.currentOrder as? Order
        val text = order?.redeemCode
        if (text != null) {
            inputField.setText(text)
            // Places the cursor after the existing code so that the user can keep typing or delete
            // from the end.
            inputField.setSelection(text.length)
        }
        // Cancel passes no listener, so it only closes the dialog and leaves the order unchanged.
        AlertDialog
            .Builder(activity)
            .setCustomTitle(customTitleView)
            .setView(inputFieldLayoutView)
            .setCancelable(true)
            .setOnDismissListener(DismissListener(activity))
            .setNegativeButton(activity.getTranslatedString(R.string.general_cancel), null)
            .setPositiveButton(activity.getTranslatedString(R.string.general_ok), EditCodeConfirmListener(this, activity, view, inputField))
            .show()
    }
}
