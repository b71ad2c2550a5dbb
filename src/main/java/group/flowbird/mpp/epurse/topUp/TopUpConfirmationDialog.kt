/*
 * Asks the user to confirm a top-up, showing the total with fee and the fee alone in colours from
 * the activity's UI parameters. The activity, the amounts, the currency and the confirm callback
 * come in only through the secondary constructor. onCreateDialog builds the alert around an
 * inflated layout, onCreateView returns that same layout, and onViewCreated fills and colours it.
 * Confirming runs the callback, shows the activity's progress dialog and closes the dialog, while
 * cancelling only closes it.
 */
package group.flowbird.mpp.epurse.topUp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.R
import java.util.Currency
import java.util.Locale

class TopUpConfirmationDialog() : DialogFragment() {

    /**
     * Source of translated labels, UI colours and the progress dialog; it must be set before
     * onCreateDialog runs, and the secondary constructor sets it.
     */
    lateinit var topUpActivity: EPurseTopUpActivity
    private var amount = 0.0
    private var fee = 0.0
    lateinit var currency: Currency
    lateinit var onPositiveButtonClick: () -> Unit

    constructor(topUpActivity: EPurseTopUpActivity, amount: Double, fee: Double, currency: Currency,
                onPositiveButtonClick: () -> Unit) : this() {
        this.topUpActivity = topUpActivity
        this.amount = amount
        this.fee = fee
        this.currency = currency
        this.onPositiveButtonClick = onPositiveButtonClick
    }

    private lateinit var dialogView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a process restore), the dialog has lost what the
        // constructor above was given, its callback too: it closes, and the user confirms again.
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context no layout is inflated, and the framework's default dialog is returned
        // instead.
        context?.let {
            dialogView = LayoutInflater.from(it).inflate(R.layout.confirmation_top_up_dialog, null, false)
            val alertDialogBuilder =
                AlertDialog.Builder(it)
                    .setView(dialogView)
                    .setPositiveButton(topUpActivity.getTranslatedText(group.flowbird.mpp.R.string.general_confirm)) { _, _ ->
                        onPositiveButtonClick()
                        // The progress dialog appears after the callback has run.
                        // dismissAllowingStateLoss closes the dialog even if the activity state
                        // was already saved, where dismiss would throw.
                        topUpActivity.showProgressDialog()
                        dismissAllowingStateLoss()
                    }
                    .setNegativeButton(topUpActivity.getTranslatedText(group.flowbird.mpp.R.string.general_cancel)) { _, _ ->
                        dismissAllowingStateLoss()
                    }
            return alertDialogBuilder.create()
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment creates the dialog before the view, so onCreateDialog has already set
        // dialogView, and onViewCreated fills the same view the alert shows.
        return dialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title, message and amount are coloured from the activity's uiParams each time the view
        // is created, replacing the layout's own colours.
        view.findViewById<TextView>(R.id.dialog_title).setTextColor(topUpActivity.uiParams.ePurseTextColor)
        view.findViewById<TextView>(R.id.dialog_message).setTextColor(topUpActivity.uiParams.ePurseTextColor)
        view.findViewById<AppCompatImageView>(R.id.checkmark)
            .setImageDrawable(AppCompatResources.getDrawable(requireContext(), group.flowbird.mpp.R.mipmap.ic_launcher))
        val amountView = view.findViewById<TextView>(R.id.amount_value).apply {
            setTextColor(topUpActivity.uiParams.ePurseMarkedValueTextColor)
        }
        // The first figure is the total with fee, the bracket the fee alone, both in hundredths. For
        // example, amount 1000.0 and fee 50.0 give "10.50 (0.50 label)", each placed by currency.
        amountView.text =  String.format(Locale.getDefault(), "%s (%s %s)", CurrencyUtils.adaptCurrencyPositionToSymbol((amount +fee).toString(), currency),
            CurrencyUtils.adaptCurrencyPositionToSymbol(fee.toString(), currency), topUpActivity.getTranslatedString(group.flowbird.mpp.R.string.epurse_topup_form_confirmation_popup_fee_mention_label))

        (dialog as AlertDialog?)?.apply {
            // The buttons are coloured in the show listener because AlertDialog creates its
            // buttons only when the dialog is shown.
            setOnShowListener{
                fun AlertDialog.setButtonColor(buttonId : Int, color:Int){
                    getButton(buttonId).setTextColor(color)
                }
                setButtonColor(DialogInterface.BUTTON_POSITIVE, topUpActivity.uiParams.themeColor)
                setButtonColor(DialogInterface.BUTTON_NEUTRAL, topUpActivity.uiParams.themeColor)
                // Cancel takes the hint colour, which sets it apart from the themed confirm
                // button.
                setButtonColor(DialogInterface.BUTTON_NEGATIVE, topUpActivity.uiParams.inputHintTextColor)
            }
        }
    }
}
