/*
 * Runs the e-purse auto-recharge settings screen: an on/off switch, the chosen top-up payment
 * method, two amount pickers (minimum threshold and top-up amount) with minus/plus buttons, and a
 * save button. onViewCreated binds the views, subscribes to the e-purse payment-method stream and
 * asks the view model to create a top-up order. When the order arrives, its topUpSteps keys give
 * the bounds topUpMin and topUpMax, and updateUi fills the screen from the account. Amounts are
 * held in cents and shown in the fields divided by 100. Save stays disabled until updateUi has
 * finished and the form differs from the saved settings; a save result updates the e-purse
 * account.
 */
package group.flowbird.mpp.epurse.details

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import android.view.inputmethod.InputMethodManager
import group.flowbird.mpp.rest.HttpResult

import group.flowbird.mpp.R as MainR
import group.flowbird.mpp.enumeration.OriginScreen
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyColorOnSwitch
import group.flowbird.mpp.epurse.applyTextColor
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.epurse.topUp.models.Orders
import group.flowbird.mpp.epurse.viewModels.AutoTopUpViewModel
import group.flowbird.mpp.epurse.views.EPurseAlert
import group.flowbird.mpp.features.ePurse.interfaces.TopUpViewInterface
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.AutoRechargeData
import group.flowbird.mpp.model.models.PaymentMethodData
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodsTopUp
import group.flowbird.mpp.translation.model.MSwitch
import group.flowbird.mpp.viewInitializers.PaymentMeansViewInitializer
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.UiParamsSetter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Currency

import kotlin.math.max

class AutoTopUpFragment : DetailsFragment(), TopUpViewInterface {

    /**
     * Computed once, on first access, from the order's currency code; whatever topUpOrderData
     * holds at that moment (possibly null) is kept for the fragment's lifetime.
     */
    private val currencyFormat: DecimalFormat? by lazy {
        topUpOrderData?.topUpOrderResponse?.currency?.let { CurrencyUtils.getCurrencyFormat(it) }
    }

    /**
     * Built from viewModelFactory, which onAttach injects, so this must not be touched before
     * onAttach.
     */
    private val autoTopUpViewModel: AutoTopUpViewModel by viewModels { viewModelFactory }

    /**
     * Subscription to ePurse.topUpMethod; replaced in onViewCreated and disposed in onDetach.
     */
    private var methodsSubscription: Disposable? = null

    /**
     * Lower bound in cents, read from the first key of the order's topUpSteps; the plus/minus
     * buttons also use it as the step size. While no order data exists it stays 0.0 and is looked
     * up again on the next read; once nonzero it is cached and later orders do not change it.
     */
    private var topUpMin = 0.0
        get() {
            if (field == 0.0) field = topUpOrderData?.topUpOrderResponse?.topUpSteps?.keys?.first() ?: 0.0
            return field
        }

    /**
     * Upper bound in cents from the last key of topUpSteps, cached the same way as topUpMin.
     */
    private var topUpMax = 0.0
        get() {
            if (field == 0.0) field = topUpOrderData?.topUpOrderResponse?.topUpSteps?.keys?.last() ?: 0.0
            return field
        }

    /**
     * First order of topUpOrder; this is where topUpMin, topUpMax, currencyFormat and the offered
     * payment methods are read from.
     */
    private var topUpOrderData: Orders? = null
    /**
     * Setting the order also refreshes topUpOrderData, so a null order clears it too.
     */
    private var topUpOrder: CreateOrderTopUpRespModel? = null
        set(value) {
            field = value
            topUpOrderData = value?.orders?.get(0)
        }

    /**
     * Saved settings taken from the account in updateUi; read only after initFinished is true.
     */
    private lateinit var initialSettings: PaymentMethodData
    /**
     * One flag shared by both amount fields: setAmountText raises it so that the next
     * afterTextChanged skips validation, and that watcher lowers it again.
     */
    var suppressWatcher: Boolean = false

    /**
     * Formats an amount given in cents, optionally with the digits of the order's currency.
     */
    internal fun formatAmount(valueStr: CharSequence, withFractionDigits: Boolean, keepCurrencySymbol: Boolean): CharSequence? {
        // Only when fraction digits are wanted is the order's currency looked up; otherwise null
        // is passed, and the symbol flag is handed over inverted.
        val currency = if (withFractionDigits) topUpOrderData?.topUpOrderResponse?.currency?.let { Currency.getInstance(it) } else null
        return CurrencyUtils.adaptCurrencyPositionToSymbol(valueStr.toString(), currency, !keepCurrencySymbol)
    }

    /**
     * Returns the text the watcher writes back into the field. Text that ends with the decimal
     * separator (e.g. "5.") or does not parse is returned unchanged so typing can continue. A
     * parsed value outside topUpMin/100..topUpMax/100 shows an alert with the allowed range and is
     * reset to the minimum. Example with bounds 500 and 5000 cents: "60" is above 50.0, so the
     * alert shows and the result is formatAmount("500.0", false, false).
     */
    private fun validateAmount(amountStr: String): CharSequence? {
        val separator = currencyFormat?.decimalFormatSymbols?.decimalSeparator.toString().replace(',', '.')
        if (amountStr.endsWith(separator).not()) {
            amountStr.toDoubleOrNull()?.let {
                var amount = it
                val min = topUpMin / 100
                val max = topUpMax / 100
                if (amount < min || amount > max) {
                    showAlert(
                        title = getTranslatedString(MainR.string.epurse_topup_form_invalid_amount_popup_title),
                        message = "${getTranslatedString(MainR.string.epurse_topup_form_invalid_amount_popup_message)}${System.lineSeparator()}\"${formatAmount(
                            topUpMin.toString(), true, true
                        )} - ${formatAmount(topUpMax.toString(), true, true)}\"",
                        positiveButton = EPurseAlert.EPurseAlertButton(getTranslatedString(MainR.string.general_ok))
                    )
                    amount = min
                }
                return formatAmount((amount * 100).toString(), false, false)
            }
        }
        return amountStr
    }

    /**
     * Accepts a comma or a dot as the decimal mark ("12,5" gives 12.5); returns null for empty or
     * non-numeric text.
     */
    private fun parseAmount(text: Editable?) = text?.toString()?.replace(',', '.')?.toDoubleOrNull()

    /**
     * Text fields of the two pickers, found inside each picker layout in onViewCreated.
     */
    private lateinit var amountEtMinThreshold: EditText
    private lateinit var amountEtTopUp: EditText

    /**
     * Writes a unit amount into the field as cents formatted with currency digits; the flag is
     * raised first because setText fires the watcher synchronously.
     */
    private fun setAmountText(field: TextView?, amount: Double) {
        suppressWatcher = true
        field?.setText(formatAmount((amount * 100).toString(), true, false))
    }

    /**
     * Method shown for auto recharge; its uid is sent on save and compared in isUnchanged.
     */
    private var selectPaymentMethod: PaymentMethodModel? = null
    private var paymentMethods: List<PaymentMethodModel>? = null

    private lateinit var btnSave: Button
    private lateinit var modifyPaymentLayout: LinearLayout
    private lateinit var epurseAutoTopUpAddPaymentLayout: TextView
    private lateinit var autoRechargeTitle: TextView
    private lateinit var enableAutoRechargeLabel: TextView
    private lateinit var descriptionAutoRecharge: TextView
    private lateinit var topUpLabel: TextView
    private lateinit var minThresholdLabel: TextView
    private lateinit var amountTopUpLabel: TextView
    private lateinit var autoRechargeIsActive: MSwitch
    private lateinit var rlAutoTopUpDetails: View
    private lateinit var tvAutoRechargeSwLabel: TextView
    private lateinit var minThresholdPicker: View
    private lateinit var btnMinThresholdMinus: ImageButton
    private lateinit var btnMinThresholdPlus: ImageButton
    private lateinit var amountTopUpPicker: View
    private lateinit var btnAmountTopUpMinus: ImageButton
    private lateinit var btnAmountTopUpPlus: ImageButton
    private lateinit var separator: View
    private lateinit var enableAutoRecharge: LinearLayout

    /**
     * Called from the topUpMethod stream and from updateUi; a non-null method renders the method
     * row, and the visibilities of the method row and the add-method link always follow whether a
     * method is set.
     */
    internal fun updatePaymentMethod(paymentMethod: PaymentMethodModel?) {
        selectPaymentMethod = paymentMethod
        paymentMethod?.let {
            // let is inline, so this return leaves updatePaymentMethod entirely: with no activity
            // attached, the visibility and save-button updates below are skipped as well.
            val activity = activity ?: return
            // Picking a method turns auto recharge on; updateUi later resets the switch from the
            // saved state after calling this.
            autoRechargeIsActive.isChecked = true
            PaymentMeansViewInitializer(view = view, uiParams = uiParams, isFlashOnUnavailable = false).initView(selectPaymentMethod,
                isECard = false,
                loyaltyCode = null,
                confirmPayementModeRequired = false,
                isEPurse = true,
                versoColor = uiParams.themeColor,
                context = activity
            )
        }
        modifyPaymentLayout.visibility = if (paymentMethod == null) View.GONE else View.VISIBLE
        epurseAutoTopUpAddPaymentLayout.visibility = if (paymentMethod == null) View.VISIBLE else View.GONE
        updateSaveButton()
    }

    /**
     * Saved threshold and amount in cents, the baseline isUnchanged compares the fields against.
     */
    private var initialMinThreshold = 0.0
    private var initialAmount = 0.0
    /**
     * Set true at the end of updateUi; until then the save button stays disabled.
     */
    private var initFinished = false

    /**
     * The form differs if the switch differs, if a non-blank selected uid differs
     * case-insensitively from the saved one, or if either field's unit amount differs from the
     * baseline divided by 100. Example: a baseline of 1000 cents and a field showing "10" counts
     * as unchanged.
     */
    private fun isUnchanged(autoRecharge: AutoRechargeData): Boolean {
        if (autoRechargeIsActive.isChecked != autoRecharge.isActive) return false
        selectPaymentMethod?.uid?.let { uid ->
            if (uid.isNotBlank() && !uid.equals(autoRecharge.paymentMethod, true)) return false
        }
        if (parseAmount(amountEtMinThreshold.text) != (initialMinThreshold / 100)) return false
        return parseAmount(amountEtTopUp.text) == (initialAmount / 100)
    }

    /**
     * Enabled only after setup, and then when no auto-recharge settings are saved yet or something
     * was changed.
     */
    internal fun updateSaveButton() {
        btnSave.isEnabled = if (initFinished) {
            val autoRecharge = initialSettings.autoRecharge
            autoRecharge == null || isUnchanged(autoRecharge).not()
        } else {
            false
        }
    }

    /**
     * Wraps the offered top-up methods, stores them in the e-purse and returns the one used for auto recharge.
     */
    private fun getDefaultMethod(topUpMethods: List<PaymentMethodsTopUp>): PaymentMethod? {
        // Each offered top-up method is wrapped; the whole list replaces ePurse.topUpMethods as a
        // side effect.
        val methods = ArrayList<PaymentMethod>()
        var defaultMethod: PaymentMethod? = null
        for (topUpMethod in topUpMethods) {
            val method = PaymentMethod(topUpMethod)
            methods.add(method)
            // Compared with the uid in the account's saved auto recharge; if several methods
            // match, the last one wins.
            if (method.uid == account.data.autoRecharge?.paymentMethod) {
                defaultMethod = method
            }
        }
        ePurse.topUpMethods = methods
        return defaultMethod
    }

    /**
     * Non-cancelable; OK opens the add-method flow with tokenization suggested but not required.
     */
    private fun showSelectTopUpMethodDialog() {
        showAlert(
            messageId = MainR.string.epurse_settings_topup_methods_empty_text,
            positiveButton = EPurseAlert.EPurseAlertButton(getTranslatedString(MainR.string.general_ok)) {
                onAddPaymentMethodClick(ePurse.topUpMethods, true, false)
            },
            isCancelable = false
        )
    }

    /**
     * Lowers the amount by one top-up step, falling back to one step when it would go below that.
     */
    private fun onBtnMinusClick(button: ImageButton?, field: EditText?) {
        // Empty or unparsable text counts as 0; the step is topUpMin in units, so the value never
        // falls below one step.
        val amount = parseAmount(field?.text) ?: 0.0
        val step = topUpMin / 100
        val current = if (amount < step) step else amount
        var newAmount = step
        // With a step of 5: 20 becomes 15, while 10, 8 or 3 all become 5, because 10 is not above
        // two steps.
        if (amount > step + step) {
            button?.isEnabled = true
            newAmount = current - step
        } else {
            button?.isEnabled = false
        }
        setAmountText(field, newAmount)
        // Overrides the states set above; the button stays enabled only while the new value is
        // above topUpMin.
        button?.isEnabled = newAmount * 100 > topUpMin
    }

    /**
     * Raises the amount by one top-up step, capped at the highest top-up step.
     */
    private fun onBtnPlusClick(button: ImageButton?, field: EditText?) {
        // Missing text counts as 0. The value is clamped to the maximum, raised by one step, and
        // capped at the maximum.
        val amount = parseAmount(field?.text) ?: 0.0
        val maxAmount = topUpMax / 100
        // With bounds 500 and 5000 cents: 40 becomes 45; 45 or 60 give 50 or more, so the result
        // is the maximum, 50.
        val next = (if (amount > maxAmount) maxAmount else amount) + topUpMin / 100
        var newAmount = maxAmount
        if (next < maxAmount) {
            button?.isEnabled = true
            newAmount = next
        } else {
            button?.isEnabled = false
        }
        setAmountText(field, newAmount)
        // Final state: enabled only while the new value is below topUpMax.
        button?.isEnabled = newAmount * 100 < topUpMax
    }

    /**
     * Both click callbacks go to the e-purse's topUpViewInterface and do nothing when it is null.
     */
    override fun onAddPaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) {
        ePurse.topUpViewInterface?.onAddPaymentMethodClick(topUpMethods, suggestTokinization, isTokenizationRequired)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so that viewModelFactory, the account and the other injected members
        // exist before onViewCreated uses them.
        EPurse.Provider.diComponent.inject(this)
    }

    override fun onChoosePaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) {
        ePurse.topUpViewInterface?.onChoosePaymentMethodClick(topUpMethods, suggestTokinization, isTokenizationRequired)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.auto_recharge_settings_fragment, container, false)

    /**
     * Stops the payment-method stream so it no longer updates this fragment's views.
     */
    override fun onDetach() {
        methodsSubscription?.dispose()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnSave = view.findViewById(R.id.btnSave)
        modifyPaymentLayout = view.findViewById(R.id.topUpMethodsLinearLayout)
        epurseAutoTopUpAddPaymentLayout = view.findViewById(R.id.epurseAutoTopUpAddPaymentLayout)
        autoRechargeTitle = view.findViewById(R.id.autoRechargeTitle)
        enableAutoRechargeLabel = view.findViewById(R.id.enableAutoRechargeLabel)
        descriptionAutoRecharge = view.findViewById(R.id.descriptionAutoRecharge)
        topUpLabel = view.findViewById(R.id.topUpLabel)
        minThresholdLabel = view.findViewById(R.id.minThresholdLabel)
        amountTopUpLabel = view.findViewById(R.id.amountTopUpLabel)
        autoRechargeIsActive = view.findViewById(R.id.autoRechargeIsActive)
        rlAutoTopUpDetails = view.findViewById(R.id.rlAutoTopUpDetails)
        tvAutoRechargeSwLabel = view.findViewById(R.id.tvAutoRechargeSwLabel)
        minThresholdPicker = view.findViewById(R.id.minThresholdPicker)
        // Both pickers use the same child ids, so each button and field is looked up inside its
        // own picker view.
        btnMinThresholdMinus = minThresholdPicker.findViewById(R.id.buttonMinus)
        btnMinThresholdPlus = minThresholdPicker.findViewById(R.id.buttonPlus)
        amountEtMinThreshold = minThresholdPicker.findViewById(R.id.amountEt)
        amountTopUpPicker = view.findViewById(R.id.amountTopUpPicker)
        btnAmountTopUpMinus = amountTopUpPicker.findViewById(R.id.buttonMinus)
        btnAmountTopUpPlus = amountTopUpPicker.findViewById(R.id.buttonPlus)
        amountEtTopUp = amountTopUpPicker.findViewById(R.id.amountEt)
        separator = view.findViewById(R.id.separator)
        enableAutoRecharge = view.findViewById(R.id.enableAutoRechargeLl)

        // Any earlier subscription is dropped before a new one is made, so a recreated view does
        // not get two.
        methodsSubscription?.dispose()
        // Results are delivered on the main thread because updatePaymentMethod changes views; each
        // item is cast to a nullable PaymentMethodModel.
        methodsSubscription = ePurse.topUpMethod.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(object : Consumer<Any?> {
            override fun accept(item: Any?) {
                updatePaymentMethod(item as PaymentMethodModel?)
            }
        })

        autoRechargeTitle.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_subtitle)
        enableAutoRechargeLabel.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_enable_label)
        descriptionAutoRecharge.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_description_text)
        topUpLabel.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_topup_method_label)
        minThresholdLabel.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_minimum_threshold_label)
        amountTopUpLabel.text = getTranslatedString(MainR.string.epurse_settings_auto_recharge_amount_label)

        // UiParams
        autoRechargeTitle.applyTextColor(uiParams.ePurseScreenTitleTextColor)
        autoRechargeTitle.setBackgroundColor(uiParams.mainBGColor)
        enableAutoRechargeLabel.applyTextColor(uiParams.ePurseTextColor)
        separator.setBackgroundColor(uiParams.mainBlackColor20)
        enableAutoRecharge.setBackgroundColor(uiParams.subViewBGColor)
        descriptionAutoRecharge.applyTextColor(uiParams.ePurseTextColor)
        topUpLabel.applyTextColor(uiParams.ePurseLabelTextColor)
        minThresholdLabel.applyTextColor(uiParams.ePurseTextColor)
        amountTopUpLabel.applyTextColor(uiParams.ePurseTextColor)
        tvAutoRechargeSwLabel.applyTextColor(uiParams.ePurseTextColor)
        autoRechargeIsActive.applyColorOnSwitch(uiParams.switcherActiveColor, uiParams.switcherActiveColor, uiParams.mainBGColor)
        btnSave.applyColorOnButton(uiParams.buttonsThemeColor)
        // Attaches the validating watcher and the focus clamping to both amount fields.
        initInputField(amountEtMinThreshold)
        initInputField(amountEtTopUp)

        // Result of a save: success updates the e-purse account with the returned data, an error
        // shows its message.
        autoTopUpViewModel.paymentMethodModel.observe(viewLifecycleOwner, Observer { result ->
            screenManager.hideProgressDialog()
            when (result) {
                is HttpResult.Success -> result.data?.let { ePurse.updateEPurseAccount(it) }
                is HttpResult.Error -> showAlert(messageId = result.parkeonApiError.messageId)
            }
        })
        // Result of order creation, which provides the amount bounds and the offered methods;
        // updateUi runs for both success and error.
        autoTopUpViewModel.topUpOrderCreated.observe(viewLifecycleOwner, Observer { order ->
            if (order is HttpResult.Error) showAlert(messageId = order.parkeonApiError.messageId)
            // Must be set before getDefaultMethod and updateUi, which read topUpOrderData through
            // the setter; on error it becomes null and the bounds stay 0.
            topUpOrder = (order as? HttpResult.Success)?.data
            // The saved method found among the offered ones becomes the selection, rebuilt as a
            // PaymentMethodModel with only uid, type, default flag and card data.
            getDefaultMethod(topUpOrderData?.topUpOrderResponse?.paymentMethods ?: emptyList())?.let {
                selectPaymentMethod = PaymentMethodModel(
                    uid = it.uid, type = it.className, isDefault = it.isDefault,
                    data = PaymentMethodData(psp = it.psp, cardType = it.cardType, maskedPANNumber = it.maskedPanNumber)
                )
            }
            updateUi(account)
        })

        // The spinner stays until updateUi hides it; the save observer hides it too.
        screenManager.showProgressDialog()
        autoTopUpViewModel.topUpOrderCreate(ePurse.localizedApiUrl)
    }

    /**
     * Wires one amount field; the watcher validates typed text and updates that picker's buttons,
     * and focus changes clamp the value.
     */
    private fun initInputField(field: EditText) {
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val amountStr = s.toString().replace(',', '.')
                // Typed text is validated and written back; the listener is removed around setText
                // so the rewrite does not call this watcher again.
                if (suppressWatcher.not()) {
                    field.removeTextChangedListener(this)
                    field.setText(validateAmount(amountStr))
                    field.addTextChangedListener(this)
                } else {
                    suppressWatcher = false
                }
                // Button states follow the bounds: at or below topUpMin only plus is enabled, at
                // or above topUpMax only minus, and in between both.
                val amount = parseAmount(field.text)

                if (amount != null) {
                    if (amount * 100 <= topUpMin) {
                        if (field == amountEtMinThreshold) {
                            btnMinThresholdMinus.isEnabled = false
                            btnMinThresholdPlus.isEnabled = true
                        } else if (field == amountEtTopUp) {
                            btnAmountTopUpMinus.isEnabled = false
                            btnAmountTopUpPlus.isEnabled = true
                        }
                    } else if (amount * 100 >= topUpMax) {
                        if (field == amountEtMinThreshold) {
                            btnMinThresholdPlus.isEnabled = false
                            btnMinThresholdMinus.isEnabled = true
                        } else if (field == amountEtTopUp) {
                            btnAmountTopUpPlus.isEnabled = false
                            btnAmountTopUpMinus.isEnabled = true
                        }
                    } else {
                        if (field == amountEtMinThreshold) {
                            btnMinThresholdPlus.isEnabled = true
                            btnMinThresholdMinus.isEnabled = true
                        } else if (field == amountEtTopUp) {
                            btnAmountTopUpPlus.isEnabled = true
                            btnAmountTopUpMinus.isEnabled = true
                        }
                    }
                }
                // Rewriting the text would move the caret, so it is put back at the end.
                field.setSelection(field.text.toString().length)
                updateSaveButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Runs on both focus gain and loss: empty text becomes topUpMin and smaller values are
        // raised to it. Example: "2" with topUpMin 500 gives max(200, 500) = 500, shown as 5;
        // there is no upper clamp here.
        field.setOnFocusChangeListener { _, _ ->
            val amount = when (val amount = parseAmount(field.text)) {
                null -> topUpMin
                else -> max(amount * 100, topUpMin)
            }
            setAmountText(field, amount / 100)
        }
    }

    /**
     * Fills the whole screen from the account once the order is known; it also runs again if the
     * order observer fires again.
     */
    override fun updateUi(ePurseAcc: PaymentMethodModel?) {
        ePurseAcc?.run {
            initialSettings = data
            // With active auto recharge the baseline is the saved amount and threshold; otherwise
            // both are topUpMin, which matches the defaults written into the fields below.
            if (initialSettings.autoRecharge?.isActive == true) {
                initialAmount = initialSettings.autoRecharge?.amount ?: 0.0
                initialMinThreshold = initialSettings.minThreshold ?: 0.0
            } else {
                initialAmount = topUpMin
                initialMinThreshold = initialAmount
            }
        }

        // The progress dialog is shown again and hidden at the end of this method.
        screenManager.showProgressDialog()
        if (ePurse.topUpViewInterface != null) {
            val message = getTranslatedString(MainR.string.epurse_settings_topup_methods_emthy_add_card_label)
            val content = SpannableString(message)
            content.setSpan(UnderlineSpan(), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            epurseAutoTopUpAddPaymentLayout.text = content
        }

        // With no known top-up methods the user is sent to add one, otherwise to choose one.
        epurseAutoTopUpAddPaymentLayout.setOnClickListener {
            val topUpMethods = ePurse.topUpMethods
            if (topUpMethods.isNullOrEmpty()) {
                showSelectTopUpMethodDialog()
            } else {
                onChoosePaymentMethodClick(topUpMethods, true, false)
            }
        }

        // topUpMethods
        val hasPaymentMethod = selectPaymentMethod != null
        // return@run below leaves only this block, so without an attached activity the row
        // visibilities and click handler are not set here.
        run {
            if (hasPaymentMethod) {
                val activity = activity ?: return@run
                PaymentMeansViewInitializer(
                    view = view,
                    uiParams = uiParams,
                    isFlashOnUnavailable = false
                ).initView(
                    paymentMethod = selectPaymentMethod,
                    isECard = false,
                    loyaltyCode = null,
                    confirmPayementModeRequired = false,
                    isEPurse = true,
                    versoColor = uiParams.themeColor,
                    context = activity
                )
            }
            modifyPaymentLayout.visibility = if (hasPaymentMethod) View.VISIBLE else View.GONE
            epurseAutoTopUpAddPaymentLayout.visibility = if (!hasPaymentMethod) View.VISIBLE else View.GONE

            // Click on topUpMethods layout
            val layout = modifyPaymentLayout
            ePurse.topUpMethods?.let { topUpMethods ->
                layout.setOnClickListener { onChoosePaymentMethodClick(topUpMethods, true, false) }
            }
            // Repeats the visibility updates and, with a method selected, forces the switch on;
            // the saved state is restored further down.
            updatePaymentMethod(selectPaymentMethod)
        }

        // Save button
        ePurse.topUpViewInterface?.let {
            btnSave.applyColorOnButton(uiParams.buttonsThemeColor)
            btnSave.text = getTranslatedString(MainR.string.general_save)
            // Only offered when a topUpViewInterface exists; otherwise the button is hidden.
            btnSave.setOnClickListener {
                screenManager.showProgressDialog()
                // Sends both amounts in cents, with unparsable fields as 0; the answer arrives in
                // the paymentMethodModel observer.
                autoTopUpViewModel.saveAutoTopUpData(
                    account.uid.orEmpty(), autoRechargeIsActive.isChecked, selectPaymentMethod?.uid,
                    (parseAmount(amountEtTopUp.text) ?: 0.0) * 100, (parseAmount(amountEtMinThreshold.text) ?: 0.0) * 100
                )
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
            }
            btnSave.visibility = View.VISIBLE
            updateSaveButton()
        } ?: run {
            btnSave.visibility = View.GONE
        }

        // All four picker buttons get state drawables tinted with the theme color and step their
        // own field.
        btnMinThresholdMinus.setImageDrawable(UiParamsSetter.getStateDrawable(context, R.drawable.ic_minus_circle_cover, uiParams.themeColor))
        btnMinThresholdMinus.setOnClickListener {
            onBtnMinusClick(btnMinThresholdMinus, amountEtMinThreshold)
        }
        btnMinThresholdPlus.setImageDrawable(UiParamsSetter.getStateDrawable(context, R.drawable.ic_plus_circle_cover, uiParams.themeColor))
        btnMinThresholdPlus.setOnClickListener {
            onBtnPlusClick(btnMinThresholdPlus, amountEtMinThreshold)
        }
        btnAmountTopUpMinus.setImageDrawable(UiParamsSetter.getStateDrawable(context, R.drawable.ic_minus_circle_cover, uiParams.themeColor))
        btnAmountTopUpMinus.setOnClickListener {
            onBtnMinusClick(btnAmountTopUpMinus, amountEtTopUp)
        }
        btnAmountTopUpPlus.setImageDrawable(UiParamsSetter.getStateDrawable(context, R.drawable.ic_plus_circle_cover, uiParams.themeColor))
        btnAmountTopUpPlus.setOnClickListener {
            onBtnPlusClick(btnAmountTopUpPlus, amountEtTopUp)
        }

        // Runs after updatePaymentMethod, so the saved active state wins over the switch being
        // forced on; without saved settings the switch and details keep their current state.
        account.data.autoRecharge?.let {
            val active = it.isActive
            autoRechargeIsActive.isChecked = active
            rlAutoTopUpDetails.visibility = if (active) View.VISIBLE else View.GONE
        }
        // Attached after the switch is set from the saved state, so that change does not run it.
        autoRechargeIsActive.setOnCheckedChangeListener { _, isChecked ->
            rlAutoTopUpDetails.visibility = if (isChecked) View.VISIBLE else View.GONE
            updateSaveButton()
        }

        /* Settings */
        val minThresholdField = amountEtMinThreshold
        // Threshold field: the saved threshold when auto recharge is active, otherwise topUpMin;
        // both are written in units through setAmountText, so no validation alert fires.
        val minThreshold = account.data.minThreshold ?: 0.0
        if (account.data.autoRecharge?.isActive == true) {
            setAmountText(minThresholdField, minThreshold / 100)
        } else {
            setAmountText(minThresholdField, topUpMin / 100)
        }
        val amount = account.data.autoRecharge?.amount ?: .0
        // A saved amount is shown only if active, positive and at least topUpMin; e.g. a saved 300
        // with topUpMin 500 shows 5 instead. Without top-up steps the field is left as it is.
        if ((account.data.autoRecharge?.isActive == true) && amount > .0 && amount >= topUpMin) {
            setAmountText(amountEtTopUp, amount / 100)
        } else if (topUpOrderData?.topUpOrderResponse?.topUpSteps != null) {
            setAmountText(amountEtTopUp, topUpMin / 100)
        }

        // From here on updateSaveButton compares the form with the saved settings.
        initFinished = true
        updateSaveButton()

        screenManager.hideProgressDialog()
    }

    /**
     * The remaining TopUpViewInterface members do nothing on this screen, and isECardVisible
     * returns false.
     */
    override fun isECardVisible() = false
    override fun onTopUpComplete(transientBalance: Double?) = Unit
    override fun showOperationDetails(orderId: String, originScreen: OriginScreen) = Unit
    override fun topUpWithPatnerId(originScreen: OriginScreen, partnerId: Int) = Unit
}
