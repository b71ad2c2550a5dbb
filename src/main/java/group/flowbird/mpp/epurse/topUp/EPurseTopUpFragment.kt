/*
 * Runs the e-purse top-up screen: once the view exists it asks the view model to create a top-up
 * order, and the order-created observer stores the response, derives the amount bounds, preselects
 * the default method and builds the step grid and custom amount field. Amounts use two scales:
 * step keys, selectedAmount and the amount passed to the dialog are in hundredths, while
 * minAmount, maxAmount, the custom field and the confirmed amount are in currency units. Picking a
 * step and typing an amount both write selectedAmount and refresh the fee, and skipTextChange
 * keeps the two inputs from undoing each other. The OK button checks the method and amount and
 * opens a confirmation dialog, whose callback asks the view model to confirm the order; the
 * confirmation observer stores the new balance and lets the user close the screen. Choosing a
 * payment method goes to the host's topUpViewInterface, and the choice comes back through the
 * ePurse.topUpMethod stream that is subscribed in onStart.
 */
package group.flowbird.mpp.epurse.topUp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import group.flowbird.mpp.enumeration.OriginScreen
import group.flowbird.mpp.epurse.BaseEPurseActivity
import group.flowbird.mpp.epurse.CurrencyUtils
import group.flowbird.mpp.epurse.DecimalDigitsInputFilter
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.epurse.EPurseFragment
import group.flowbird.mpp.epurse.R
import group.flowbird.mpp.epurse.applyColorOnButton
import group.flowbird.mpp.epurse.applyTextColor
import group.flowbird.mpp.epurse.topUp.adapters.TopUpStep
import group.flowbird.mpp.epurse.topUp.adapters.TopUpStepsAdapter
import group.flowbird.mpp.epurse.topUp.models.CreateOrderTopUpRespModel
import group.flowbird.mpp.epurse.topUp.models.TopUpFee
import group.flowbird.mpp.epurse.viewModels.EPurseTopUpViewModel
import group.flowbird.mpp.features.ePurse.interfaces.TopUpViewInterface
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.models.PaymentMethodData
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.epurse.views.EPurseAlert
import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer
import group.flowbird.mpp.model.models.PaymentMethodsTopUp
import group.flowbird.mpp.viewInitializers.PaymentMeansViewInitializer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Currency

/**
 * Implements TopUpViewInterface by forwarding each host-facing call to ePurse.topUpViewInterface,
 * which does nothing when none is set; showOperationDetails is left empty.
 */
class EPurseTopUpFragment : EPurseFragment(), TopUpViewInterface {
    /**
     * Created on first use; once initViews assigns steps to stepList, changing isChecked on steps
     * and then notifying this adapter redraws the grid.
     */
    private val stepsAdapter by lazy { TopUpStepsAdapter(uiParams, StepSelectionListener(this)) }
    /**
     * Built through the injected viewModelFactory, so it must not be read before onAttach has run
     * the injection.
     */
    private val viewModel by viewModels<EPurseTopUpViewModel> { viewModelFactory }

    private lateinit var modifyPaymentLayout: LinearLayout
    private lateinit var epurseTopUpAddPaymentLayout: TextView
    private lateinit var epurseTopUpTitleTextView: TextView
    private lateinit var epurseTopUpLabelTextView: TextView
    private lateinit var epurseTopUpAmountTextView: TextView
    private lateinit var tvFee: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var okButton: Button
    private lateinit var stepsRv: RecyclerView
    lateinit var tilCustomAmount: TextInputLayout
    lateinit var parentLL: LinearLayout

    /**
     * The ePurse.topUpMethod subscription; each onStart replaces it and onDetach disposes it.
     */
    private var subscription: Disposable? = null
    val steps = arrayListOf<TopUpStep>()
    /**
     * Step amounts in hundredths, mapped to their fee data from the first order of the response;
     * null until an order has been created.
     */
    var topUpSteps: Map<Double, TopUpFee>? = null
    var fee: Double = 0.0
    /**
     * Lowest and highest step keys in currency units, so keys 500 and 5000 give 5.0 and 50.0; both
     * stay 0.0 when there are no steps.
     */
    var minAmount: Double = 0.0
    var maxAmount: Double = 0.0
    /**
     * In hundredths: either a step amount as it is or the typed value times 100, so typing "12,5"
     * gives 1250.0; 0.0 when nothing valid has been entered.
     */
    var selectedAmount: Double = 0.0
    var selectPaymentMethod: PaymentMethodModel? = null
    var createOrderResponse: CreateOrderTopUpRespModel? = null
    /**
     * Set just before a step writes into the custom field, so the watcher passes over that one
     * change and resets the flag.
     */
    var skipTextChange = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here because the view model factory and the other injected
        // members are used from onViewCreated on.
        EPurse.diComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.epurse_top_up_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        tilCustomAmount = view.findViewById(R.id.tilCustomAmount)
        parentLL = view.findViewById(R.id.parentLL)
        modifyPaymentLayout = view.findViewById(group.flowbird.mpp.R.id.paymentMeansLinearLayout)
        epurseTopUpAddPaymentLayout = view.findViewById(R.id.epurseTopUpAddPaymentLayout)
        epurseTopUpTitleTextView = view.findViewById(R.id.epurseTopUpTitleTextView)
        epurseTopUpLabelTextView = view.findViewById(R.id.epurseTopUpLabelTextView)
        epurseTopUpAmountTextView = view.findViewById(R.id.epurseTopUpAmountTextView)
        okButton = view.findViewById(R.id.okButton)
        stepsRv = view.findViewById(R.id.stepsRv)
        tvFee = view.findViewById(R.id.tvFee)

        (activity as BaseEPurseActivity?)?.apply {
            BaseEPurseActivity.setToolbar(this, toolbar, uiParams, fontManager, true)
            epurseTopUpTitleTextView.applyTextColor(uiParams.ePurseScreenTitleTextColor)
            epurseTopUpLabelTextView.applyTextColor(uiParams.ePurseScreenTitleTextColor)
            epurseTopUpAmountTextView.applyTextColor(uiParams.ePurseScreenTitleTextColor)
            epurseTopUpAddPaymentLayout.applyTextColor(uiParams.separatorColor)
            tilCustomAmount.editText?.applyTextColor(uiParams.ePurseTextColor)
            tilCustomAmount.editText?.setHintTextColor(uiParams.inputHintTextColor)
            tvFee.applyTextColor(uiParams.warningColor)
            // The progress dialog stays up until initViews or a failed order result hides it.
            screenManager.showProgressDialog()
            viewModel.topUpOrderCreate(ePurse.localizedApiUrl)
            tilCustomAmount.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    tilCustomAmount.isErrorEnabled = false
                    tilCustomAmount.error = null
                    // A comma is read as the decimal point, so "7,25" becomes 725.0 hundredths;
                    // text that does not parse, including empty text, takes the run branch and
                    // sets the amount to 0.
                    s.toString().replace(',', '.').toDoubleOrNull()?.let {
                        if (!skipTextChange) {
                            selectedAmount = it*100
                            // Typing takes over from the grid by unchecking the checked step; step
                            // amounts come from map keys, so at most one step is checked.
                            steps.firstOrNull { step -> step.isChecked }?.isChecked = false
                            stepsAdapter.notifyDataSetChanged()
                        } else {
                            skipTextChange = false
                        }
                    } ?: run {
                        if (!skipTextChange) {
                            selectedAmount = 0.0
                            steps.firstOrNull { step -> step.isChecked }?.isChecked = false
                            stepsAdapter.notifyDataSetChanged()
                        } else {
                            skipTextChange = false
                        }
                    }
                    // Runs on every change, skipped or not, so the fee shown follows
                    // selectedAmount.
                    updateFee()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        // The order-created result fills in the screen, and the order-confirmed result ends the
        // top-up flow.
        viewModel.topUpOrderCreated.observe(viewLifecycleOwner, OrderCreatedObserver(this))
        viewModel.topUpOrderConfirmed.observe(viewLifecycleOwner, OrderConfirmedObserver(this))
    }

    /**
     * Unchecks a previously checked step of another amount, checks the step equal to amount, and
     * notifies only those rows. The amounts are compared as exact doubles, so amount must be a
     * step's own value.
     */
    internal fun selectStep(amount: Double) {
        steps.forEachIndexed { index, step ->
            if (step.isChecked && step.amount != amount) {
                step.isChecked = false
                stepsAdapter.notifyItemChanged(index)
            } else if (step.amount == amount) {
                step.isChecked = true
                stepsAdapter.notifyItemChanged(index)
            }
        }
        updateFee()
    }

    @SuppressLint("SetTextI18n")
    fun updateFee() {
        val enteredAmount = selectedAmount
        // Takes the fee of the first map entry whose key is at or above the amount. With entries
        // 500→"0.30" and 1000→"0" in that order, 700 finds 1000 and gives 0.0, which hides the
        // label. A fee that is not numeric, or an amount above every key, also gives 0.0.
        fee = topUpSteps?.entries?.firstOrNull { it.key >= enteredAmount }?.value?.topUpFee?.toDoubleOrNull() ?: 0.0
        if (fee > 0) {
            // An unknown currency code makes Currency.getInstance throw, and the fee is then
            // formatted with a null currency.
            val currency = try {
                createOrderResponse?.orders?.get(0)?.topUpOrderResponse?.currency?.let {
                    Currency.getInstance(it)
                }
            } catch (e: IllegalArgumentException) {
                null
            }
            tvFee.visibility = View.VISIBLE
            tvFee.text = getTranslatedString(group.flowbird.mpp.R.string.epurse_topup_form_transaction_fee_text) + " " + CurrencyUtils.adaptCurrencyPositionToSymbol(fee.toString(), currency)
        } else {
            tvFee.visibility = View.GONE
            tvFee.text = null
        }
    }

    internal fun initViews() {
        stepsRv.adapter = stepsAdapter
        topUpSteps?.let {
            // Six columns, so a span of 2 puts three steps in a row, 3 puts two, and 6 puts one.
            val gridLayoutManager = GridLayoutManager(context, 6)
            // Spans out of 6 columns: a lone step fills the row, the steps of a short last row take half of it
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Worked case for 7 steps: positions 0–2 span 2 each and fill one row, then
                    // 3–6 span 3 each and fill two rows of two. Sizes that are not listed are laid
                    // out three per row.
                    return when (it.size) {
                        4 -> if (position in 0..3) 3 else 2
                        7 -> if (position in 3..6) 3 else 2
                        5 -> if (position in 3..4) 3 else 2
                        8 -> if (position in 6..7) 3 else 2
                        1 -> if (position == 0) 6 else 2
                        2 -> if (position in 0..1) 3 else 2
                        else -> 2
                    }
                }
            }
            stepsRv.layoutManager = gridLayoutManager
            // The step list is rebuilt only when the first order has a currency, because every
            // step carries that currency.
            createOrderResponse?.orders?.get(0)?.topUpOrderResponse?.currency?.let { currency ->
                steps.clear()
                it.entries.forEachIndexed { index, entry ->
                    steps.add(TopUpStep(index, entry.key, entry.value.topUpFee?.toDoubleOrNull() ?: 0.0, currency))
                }
                stepsAdapter.stepList = steps
            }
        }

        okButton.applyColorOnButton(uiParams.buttonsThemeColor)
        okButton.setOnClickListener(OkButtonClickListener(this))
        modifyPaymentLayout.setOnClickListener(ModifyPaymentClickListener(this))
        // Shows either the preselected method or the add-payment prompt.
        updatePaymentMethod(selectPaymentMethod)

        // With a host interface set, the prompt switches to the text for buying through a chosen
        // method.
        if (ePurse.topUpViewInterface != null) {
            epurseTopUpAddPaymentLayout.text = getTranslatedString(group.flowbird.mpp.R.string.epurse_top_up_payment_buy_with_placeholder)
        }

        createOrderResponse?.orders?.get(0)?.topUpOrderResponse?.let { topUpOrderResponse ->
            if (!topUpOrderResponse.topUpCustomAmountAllowed
                && topUpSteps?.size != 1) {
                tilCustomAmount.editText?.visibility = View.GONE
                screenManager.hideProgressDialog()
                return
            }

            val cur = topUpOrderResponse.currency?.let { Currency.getInstance(it) }
            val currencySymbol = CurrencyUtils.getCurrencySymbol(cur)
            // The hint gets the currency symbol, and the filter is applied to every keystroke of
            // the custom amount.
            tilCustomAmount.hint = "${tilCustomAmount.hint} ($currencySymbol)"
            tilCustomAmount.editText?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(2))
            tilCustomAmount.editText?.visibility = View.VISIBLE
        }
        // Also reached when there is no order response, so the progress dialog never stays up
        // after initViews.
        screenManager.hideProgressDialog()
    }

    override fun onAddPaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) {
        ePurse.topUpViewInterface?.onAddPaymentMethodClick(topUpMethods, suggestTokinization, isTokenizationRequired)
    }

    override fun onChoosePaymentMethodClick(topUpMethods: List<PaymentMethod>?, suggestTokinization: Boolean, isTokenizationRequired: Boolean) {
        ePurse.topUpViewInterface?.onChoosePaymentMethodClick(topUpMethods, suggestTokinization, isTokenizationRequired)
    }

    override fun showOperationDetails(orderId: String, originScreen: OriginScreen) {
        // do nothing in the top up
    }

    override fun onTopUpComplete(transientBalance: Double?) {
        ePurse.topUpViewInterface?.onTopUpComplete(transientBalance)
    }

    override fun topUpWithPatnerId(originScreen: OriginScreen, partnerId: Int) {
        ePurse.topUpViewInterface?.topUpWithPatnerId(originScreen, partnerId)
    }

    fun updatePaymentMethod(paymentMethodModel: PaymentMethodModel?) {
        selectPaymentMethod = paymentMethodModel
        paymentMethodModel?.also {
            // The return leaves updatePaymentMethod itself because also is inline, so without an
            // activity the selection is stored but neither view's visibility changes.
            val act = activity ?: return
            PaymentMeansViewInitializer(
                view,
                uiParams,
                false,
            ).initView(
                it,
                false,
                null,
                confirmPayementModeRequired = false,
                isEPurse = true,
                uiParams.themeColor,
                act
            )
        }
        // Exactly one of the two is visible: the chosen method's block or the add-payment prompt.
        modifyPaymentLayout.visibility = if (paymentMethodModel != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        epurseTopUpAddPaymentLayout.visibility = if (paymentMethodModel == null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    internal fun customAmountErrorMessage() {
        // The `!!` calls throw if the first order, its top-up response or its currency is missing.
        // The bounds are in currency units and are printed in hundredths, as the formatter reads them.
        createOrderResponse?.let { resp ->
            val min = CurrencyUtils.adaptCurrencyPositionToSymbol((minAmount * 100).toString(), Currency.getInstance(resp.orders!![0]!!.topUpOrderResponse!!.currency!!))
            val max = CurrencyUtils.adaptCurrencyPositionToSymbol((maxAmount * 100).toString(), Currency.getInstance(resp.orders!![0]!!.topUpOrderResponse!!.currency!!))
            // The error stays until the next text change, which clears it in afterTextChanged.
            tilCustomAmount.isErrorEnabled = true
            tilCustomAmount.error = getTranslatedString(group.flowbird.mpp.R.string.epurse_topup_form_invalid_amount_popup_message) + System.lineSeparator() + "\"$min - $max\""
        }
    }

    override fun onStart() {
        super.onStart()
        // Disposing first keeps repeated starts from stacking subscriptions; the stream stays
        // subscribed across onStop until onDetach or the next onStart.
        subscription?.dispose()
        subscription = ePurse
            .topUpMethod
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe(TopUpMethodsSubscriber(this))
    }

    override fun onDetach() {
        subscription?.dispose()
        super.onDetach()
    }

    /**
     * Wraps each non-null top-up entry as a PaymentMethod and skips null entries. When several
     * entries are marked default, the last one wins: with defaults at positions 1 and 3, position
     * 3 is returned. An empty list returns null.
     */
    internal fun getDefaultMethod(topUps: List<PaymentMethodsTopUp?>): PaymentMethod? {
        var result: PaymentMethod? = null
        val paymentMethods = ArrayList<PaymentMethod>()
        topUps.forEach {
            it?.let { pm->
                val paymentMethod = PaymentMethod(topUp = pm)
                paymentMethods.add(paymentMethod)
                if (paymentMethod.isDefault) {
                    result = paymentMethod
                }
            }
        }
        // Stores the whole list as a side effect; the choose-method flow later reads it.
        ePurse.topUpMethods = paymentMethods
        return result
    }

    internal fun goToTopUpConfirmationDialog(amount: Double, fee: Double) {
        val resp = createOrderResponse ?: return
        val act = activity ?: return
        val orderId = resp.id
        val methodId = selectPaymentMethod?.uid
        val methodLabel = selectPaymentMethod?.data?.displayMaskedPAN
        // The !! calls throw if the first order or its top-up response is missing.
        val currency = resp.orders!![0]!!.topUpOrderResponse!!.currency
        if (orderId != null && methodId != null && methodLabel != null && currency != null) {
            // Tokenization is only refused when it is suggested and the selected method does not support it
            val suggestTokenization = !resp.orders!![0]!!.topUpOrderResponse!!.suggestTokenization || selectPaymentMethod?.isTokenization==true
            val thisp=this
            // Needs the host to be an EPurseTopUpActivity, or the cast throws. The dialog gets the
            // amount back in hundredths: 12.5 becomes 1250.0.
            TopUpConfirmationDialog(activity as EPurseTopUpActivity,
                amount * 100,
                fee,
                Currency.getInstance(currency),
                TopUpConfirmationCallback(orderId, methodId, suggestTokenization, thisp, amount, fee)).show(
                act.supportFragmentManager,
                TopUpConfirmationDialog::class.java.name
            )
        }
    }

    /**
     * A step picked in the grid becomes the amount; the custom amount field is cleared unless it
     * follows the steps.
     */
    class StepSelectionListener(private val fragment: EPurseTopUpFragment) : (TopUpStep) -> Unit {
        override fun invoke(step: TopUpStep) {
            with(fragment) {
                // Must be set before setText, because the watcher reacts to that change at once
                // and would otherwise uncheck steps and zero the amount.
                skipTextChange = true
                // With the constant false, the field is cleared; with true it would show the step
                // in currency units, so 1500.0 would show as 15.0.
                tilCustomAmount.editText?.setText(if (CUSTOM_AMOUNT_RELATE_ON_STEP) (step.amount / 100).toString() else null)
                selectedAmount = step.amount
                selectStep(step.amount)
            }
        }
    }

    /**
     * The created order gives the steps (amounts in hundredths, their range bounds the custom
     * amount) and the top-up methods, the default one being preselected.
     */
    class OrderCreatedObserver(private val fragment: EPurseTopUpFragment) : Observer<HttpResult<CreateOrderTopUpRespModel>> {
        override fun onChanged(result: HttpResult<CreateOrderTopUpRespModel>) {
            with(fragment) {
                // A success without data is treated as a failure, but only an Error result shows
                // an alert.
                val order = (result as? HttpResult.Success)?.data
                if (order == null) {
                    screenManager.hideProgressDialog()
                    (result as? HttpResult.Error)?.let { showAlert(messageId = it.parkeonApiError.messageId) }
                    return
                }
                createOrderResponse = order
                val response = order.orders.firstOrNull()?.topUpOrderResponse
                topUpSteps = response?.topUpSteps
                // Keys are in hundredths and bounds in currency units: keys 500 and 2000 give 5.0
                // and 20.0.
                minAmount = (topUpSteps?.keys?.minOrNull() ?: 0.0) / 100
                maxAmount = (topUpSteps?.keys?.maxOrNull() ?: 0.0) / 100
                val defaultMethod = getDefaultMethod(response?.paymentMethods ?: emptyList())
                // A method the user has already chosen is kept; the default only fills an empty
                // selection.
                if (selectPaymentMethod == null && defaultMethod != null) {
                    selectPaymentMethod = PaymentMethodModel(
                        uid = defaultMethod.uid, type = defaultMethod.className, isDefault = true,
                        data = PaymentMethodData(psp = defaultMethod.psp, cardType = defaultMethod.cardType, maskedPANNumber = defaultMethod.maskedPanNumber)
                    )
                }
                // initViews builds the grid and field from the state just stored and hides the
                // progress dialog.
                initViews()
            }
        }
    }

    /**
     * A confirmed top-up gives the new balance to the e-purse screens and to the host.
     */
    class OrderConfirmedObserver(private val fragment: EPurseTopUpFragment) : Observer<HttpResult<CreateOrderTopUpRespModel>> {
        override fun onChanged(result: HttpResult<CreateOrderTopUpRespModel>) {
            with(fragment) {
                screenManager.hideProgressDialog()
                if (result is HttpResult.Success) {
                    // Only a non-null balance updates the stored account, but the host is notified
                    // either way, possibly with null.
                    val balance = result.data?.parkingTicket?.transientBalance
                    balance?.let {
                        account.data.balance = it
                        ePurse.updateEPurseAccount(account)
                    }
                    onTopUpComplete(balance)
                    // The alert cannot be dismissed, so its button, which finishes the activity,
                    // is the only way out.
                    showAlert(
                        messageId = group.flowbird.mpp.R.string.epurse_topup_form_success_popup_message,
                        positiveButton = EPurseAlert.EPurseAlertButton(
                            getTranslatedString(group.flowbird.mpp.R.string.epurse_topup_form_success_popup_button_label)
                        ) { activity?.finish() },
                        isCancelable = false
                    )
                } else if (result is HttpResult.Error) {
                    showAlert(messageId = result.parkeonApiError.messageId)
                }
            }
        }
    }

    /**
     * Asks for a top-up method first; an amount out of the order's range is refused with that
     * range; otherwise the top-up is shown for confirmation.
     */
    class OkButtonClickListener(private val fragment: EPurseTopUpFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            with(fragment) {
                // Back to currency units so it can be compared with minAmount and maxAmount.
                val amount = selectedAmount / 100
                if (selectPaymentMethod == null) {
                    ModifyPaymentClickListener(this).onClick(view)
                } else if (amount <= 0.0 || amount < minAmount || (maxAmount > 0.0 && amount > maxAmount)) {
                    customAmountErrorMessage()
                } else {
                    goToTopUpConfirmationDialog(amount, fee)
                }
            }
        }
    }

    class ModifyPaymentClickListener(private val fragment: EPurseTopUpFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            with(fragment) {
                // Without an order, tokenization is not suggested.
                val suggestTokenization = createOrderResponse?.orders?.firstOrNull()?.topUpOrderResponse?.suggestTokenization ?: false
                // Opens the host's method chooser with the list stored by getDefaultMethod.
                onChoosePaymentMethodClick(ePurse.topUpMethods, suggestTokenization)
            }
        }
    }

    /**
     * The top-up method the host picked becomes the selected one.
     */
    class TopUpMethodsSubscriber(private val fragment: EPurseTopUpFragment) : Consumer<PaymentMethodModel> {
        override fun accept(method: PaymentMethodModel) {
            // Runs on the main thread because of observeOn in onStart.
            fragment.updatePaymentMethod(method)
        }
    }

    /**
     * Invoked when the user confirms in the dialog.
     */
    class TopUpConfirmationCallback(
        private val orderId: String,
        private val methodId: String,
        private val savePayment: Boolean,
        private val fragment: EPurseTopUpFragment,
        private val amount: Double,
        private val fee: Double
    ) : () -> Unit {
        override fun invoke() {
            // Sends the amount in currency units and passes savePayment as the tokenization
            // choice.
            fragment.viewModel.topUpOrderConfirm(orderId, methodId, amount, savePayment)
        }
    }

    companion object {
        /**
         * False, so picking a step always clears the custom amount field.
         */
        const val CUSTOM_AMOUNT_RELATE_ON_STEP = false
    }
}
