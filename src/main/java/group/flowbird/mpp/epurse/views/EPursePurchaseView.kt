/*
 * Renders an e-purse purchase control. The constructor injects dependencies, inflates a layout
 * into itself, and subscribes to the price and balance streams. Each emission updates a cached
 * value and calls updatePurchaseState. That method relabels the purchase button and recolors the
 * details and balance texts, depending on whether the balance covers the price. Clicks are passed
 * to the optional viewInterface, so the view holds no purchase logic of its own.
 */
package group.flowbird.mpp.epurse.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyColorOnCompoundDrawables
import group.flowbird.mpp.features.ePurse.interfaces.EPursePurchaseViewInterface
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams
import io.reactivex.Observable
import java.util.Currency
import javax.inject.Inject

class EPursePurchaseView(
    context: Context,
    private val purchaseText: CharSequence,
    private val insufficientText: CharSequence,
    private val freeText: CharSequence,
    detailsTitleText: CharSequence,
    private val balanceText: CharSequence,
    price: Observable<Float>,
    balance: Observable<Float>,
    private val currency: Currency?,
    private val viewInterface: EPursePurchaseViewInterface?
) : LinearLayout(context), EPursePurchaseViewInterface {

    /**
     * Lazy so that it is read only after the injection in init has set dynamicUiParamsManager; an
     * earlier read would throw because the lateinit field is still unset.
     */
    private val uiParams: UiParams by lazy { dynamicUiParamsManager.retrieveUiParams() }

    @Inject
    lateinit var dynamicUiParamsManager: DynamicUiParamsManager

    /**
     * Both caches start at zero, so a price that arrives before any balance is compared with 0; a
     * price of 2.5 then shows the insufficient label until a balance emits.
     */
    private var cachedPrice: Float = 0.0f
    private var cachedBalance: Float = 0.0f

    private var purchaseButton: Button
    private var detailsLayout: ViewGroup
    private var detailsTextView: TextView
    private var balanceTextView: TextView

    init {
        // Must run before the subscriptions below, because they can emit at once and
        // updatePurchaseState reads uiParams.
        EPurse.Provider.diComponent.inject(this)
        val layoutInflater: LayoutInflater? = LayoutInflater.from(context)
        // Attaching to this lets the findViewById calls below resolve the layout's children.
        layoutInflater?.inflate(R.layout.e_purse_purchase_view, this, true)

        purchaseButton = findViewById(R.id.btnPurchase)
        detailsLayout = findViewById(R.id.layoutDetails)
        detailsTextView = detailsLayout.findViewById(R.id.tvDetails)
        balanceTextView = detailsLayout.findViewById(R.id.tvBalance)

        detailsTextView.text = detailsTitleText
        detailsTextView.paintFlags = detailsTextView.paintFlags

        // The mapper is used only for its side effect and runs on each emission once subscribe is
        // called; cachedPrice is stored inside updatePurchaseState, not here.
        price.map {
            updatePurchaseState(it, cachedBalance)
        }.subscribe()
        balance.map {
            cachedBalance = it
            // For a balance of 12.5, the label becomes balanceText, a space, and the
            // currency-adapted "12.5" in parentheses.
            SpannableStringBuilder(balanceText).append(
                " (${CurrencyUtils.adaptCurrencyPositionToSymbol(
                    it.toString(),
                    currency
                )})"
            ).also { text ->
                balanceTextView.text = text
            }
            updatePurchaseState(cachedPrice, it)
        }.subscribe()

        purchaseButton.setOnClickListener {
            onPurchaseButtonClick()
        }
    }

    private fun updatePurchaseState(price: Float, balance: Float) {
        cachedPrice = price
        val label: CharSequence =
            CurrencyUtils.getFreeOrAmountLabel(freeText, price.toString(), currency)
        purchaseButton.applyColorOnButton(uiParams.buttonsThemeColor)
        // Equality counts as sufficient: with price 5.0 and balance 5.0 the else branch shows
        // purchaseText, while a balance of 4.99 shows insufficientText with warning colors.
        when {
            balance < price -> {
                purchaseButton.text =
                    SpannableStringBuilder(insufficientText).append(" (${label})")

                detailsTextView.setTextColor(uiParams.warningColor)
                detailsTextView.applyColorOnCompoundDrawables(uiParams.warningColor)

                balanceTextView.setTextColor(uiParams.warningColor)
                balanceTextView.applyColorOnCompoundDrawables(uiParams.warningColor)
            }
            else -> {
                purchaseButton.text =
                    SpannableStringBuilder(purchaseText).append(" (${label})")

                detailsTextView.setTextColor(uiParams.themeColor)
                detailsTextView.applyColorOnCompoundDrawables(uiParams.themeColor)

                balanceTextView.setTextColor(uiParams.inputHintTextColor)
                balanceTextView.applyColorOnCompoundDrawables(uiParams.inputHintTextColor)
            }
        }
    }

    /**
     * Each of these callbacks does nothing when viewInterface is null.
     */
    override fun onDetailsButtonClick() {
        viewInterface?.onDetailsButtonClick()
    }

    override fun onDetailsTitleClick() {
        viewInterface?.onDetailsTitleClick()
    }

    override fun onPurchaseButtonClick() {
        viewInterface?.onPurchaseButtonClick()
    }
}
