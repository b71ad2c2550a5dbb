/*
 * Runs the screen where a customer adds a direct debit payment method: it loads the country and
 * the legal entity, gathers the customer's consent and, for iDEAL, a bank, then confirms and
 * validates the IBAN before opening the provider web view. Once the legal entity is observed, it
 * sets which inputs appear and the grant text. A confirmed click requests a PSP reference. The
 * resulting payment provider triggers the IBAN validation, and the returned redirect is stored and
 * passed to BuckarooWebViewFragment. The fields legalEntity, bankCode and iBanRedirect carry state
 * between the observers, dialogs and click listeners.
 */
package group.flowbird.mpp.fragments.directDebit

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.activities.MainActivity
import group.flowbird.mpp.databinding.AddDirectDebitFragmentBinding
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.directDebit.BuckarooBank
import group.flowbird.mpp.model.directDebit.BuckarooPaymentMethod
import group.flowbird.mpp.model.directDebit.DirectDebitValidationMethodType
import group.flowbird.mpp.model.directDebit.IBanRedirect
import group.flowbird.mpp.model.directDebit.LegalEntity
import group.flowbird.mpp.model.models.PaymentMethodData
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.rest.UserErrorProvider
import group.flowbird.mpp.utils.getBuckarooPaymentMethod
import group.flowbird.mpp.utils.getIpAddress
import group.flowbird.mpp.utils.isNotNullOrEmpty
import group.flowbird.mpp.utils.amountFormat.CurrencyAmountFormatter
import group.flowbird.mpp.viewModel.directDebit.AddDirectDebitViewModel
import group.flowbird.mpp.views.Popup
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.fragment.AddDirectDebitFragmentSetter
import java.util.Locale

/**
 * Listens to its own two checkboxes so that any tick change recomputes whether the retrieve button
 * is enabled.
 */
class AddDirectDebitFragment(override val trackScreenNameResId: Int? = R.string.direct_account_screen) :
    HeaderAbstractFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * ===================
     * Variables
     * ===================
     */
    override val headerStringResId: Int = R.string.payment_methods_adding_header
    /**
     * Evaluated once, when the fragment is constructed: the customer's category in lower case,
     * else the translated guest title if an activity is already attached, else an empty string.
     */
    internal val categoryName: String =
        flowbirdRepository.accountRepository.currentCustomer?.customerCategory?.category
            ?.lowercase() ?: activity?.getString(R.string.paying_guest_category_title) ?: ""

    /**
     * Created lazily through the injected factory the first time a lifecycle method reads it.
     */
    private val viewModel by viewModels<AddDirectDebitViewModel> { viewModelFactory }

    /**
     * Written only by the legal entity observer; it decides the iDEAL rules and supplies the
     * default PSP reference.
     */
    private var legalEntity: LegalEntity? = null
    private var country: Country? = null
    /**
     * Pending choice inside the bank dialog; it is reset to 0 on every opening so that it matches
     * the item the dialog preselects.
     */
    private var selectedBankIndex = 0
    /**
     * Written only by onBankSelected; it is sent as the bic and is required before an iDEAL
     * customer can continue.
     */
    private var bankCode: String? = null
    private var buckarooPaymentMethod: BuckarooPaymentMethod? = null
    /**
     * Set when a validation redirect arrives and cleared right after navigating with it.
     */
    private var iBanRedirect: IBanRedirect? = null

    /**
     * ===================
     * Override
     * ===================
     */
    override fun getScreenTrackedParams(): List<Pair<Int, String>>? = arrayListOf(
        Pair(R.string.param_category_key, categoryName)
    )

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AddDirectDebitFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = directDebitBinding.toolbar.root
        (activity as? AbstractActivity)?.setDefaultToolbar(toolbar, true)
        AddDirectDebitFragmentSetter().setParams(
            directDebitBinding,
            uiParams
        )
        // Listeners and observers are set up before the country and legal entity are requested, so
        // the replies find a ready UI.
        initViews()
        observeViewModel()
        requestCountryAndLegalEntity()
    }

    /**
     * The changed box is ignored because the button state is recomputed from every input.
     */
    override fun onCheckedChanged(switch: CompoundButton?, isChecked: Boolean) {
        updateRetrieveButtonState()
    }

    /**
     * ===================
     * Methods
     * ===================
     */

    /**
     * Initializes all views in the fragment, including buttons, text inputs, checkboxes, and
     * custom styles such as the save payment label with smaller text.
     */
    private fun initViews() = with(directDebitBinding) {
        // Records an analytics event when the fragment is attached, then shows the confirmation
        // popup even if tracking was skipped.
        btnRetrieveInfo.setOnClickListener {
            // Track the button click before showing the dialog
            checkIfFragmentAttached { context ->
                val paymentKey = if (savePaymentCheckbox.isChecked) {
                    R.string.param_payment_key
                } else {
                    R.string.param_payment_default_key
                }
                val event = context.getString(R.string.grant_payment_action)
                val params = Bundle().apply {
                    putString(context.getString(R.string.param_category_key), categoryName)
                    putString(context.getString(R.string.param_method_key), context.getString(paymentKey))
                }
                trackEvent(event, params)
            }

            showConfirmPopup()
        }
        // Removing the key listener stops typing, so a bank can only be entered through the picker
        // dialog.
        selectBankCardTextInput.editText?.keyListener = null
        selectBankCardTextInput.editText?.setOnClickListener { showBankPicker() }
        helpButton.setOnClickListener {
            // The help dialog's link opens the country's personal data policy.
            showPaymentGuidingDialog(getString(R.string.guiding_direct_debit_content)) {
                openPersonalDataPolicy()
            }
        }
        grantPaymentCheckbox.setOnCheckedChangeListener(this@AddDirectDebitFragment)
        savePaymentCheckbox.setOnCheckedChangeListener(this@AddDirectDebitFragment)
        savePaymentCheckbox.text = buildSavePaymentLabel()
    }

    /**
     * Builds the label for the "save payment" checkbox with the main text in default size
     * and the subtitle in smaller font size.
     *
     * @return A [CharSequence] containing the formatted label.
     */
    private fun buildSavePaymentLabel(): CharSequence {
        // Pixel size used for the subtitle span.
        val smallTextSize = resources.getDimensionPixelSize(R.dimen.text_small)

        val subtitle = getTranslatedString(R.string.payment_methods_direct_debit_save_payment_subtitle)
        val title = getTranslatedString(R.string.payment_methods_direct_debit_save_payment)

        // With no subtitle the label is the plain title, with no trailing line break.
        if (subtitle.isNotNullOrEmpty()) {
            val spannableSubtitle = SpannableString(subtitle).apply {
                // The span covers the whole subtitle and nothing of the title, so only the second
                // line shrinks.
                setSpan(
                    AbsoluteSizeSpan(smallTextSize),
                    0,
                    subtitle.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return TextUtils.concat(title, "\n", spannableSubtitle)
        }

        return title
    }

    /**
     * Enables or disables the "Retrieve Info" button based on current form state.
     */
    private fun updateRetrieveButtonState() = with(directDebitBinding) {
        // A legal entity that is not loaded yet counts as not iDEAL.
        val isIdeal =
            legalEntity?.directDebitValidationMethod == DirectDebitValidationMethodType.IDEAL.method

        // For example, an iDEAL entity with both boxes ticked but no bank chosen leaves the button
        // disabled; a non-iDEAL entity with both boxes ticked enables it.
        btnRetrieveInfo.isEnabled = if (isIdeal) {
            grantPaymentCheckbox.isChecked && savePaymentCheckbox.isChecked && !bankCode.isNullOrBlank()
        } else {
            grantPaymentCheckbox.isChecked && savePaymentCheckbox.isChecked
        }
    }

    private fun openPersonalDataPolicy() {
        // Does nothing when the country has not arrived or has no policy URL.
        val webView = country?.personalDataPolicy ?: return
        activity?.let { acty ->
            OnWebViewItemClickListener.Builder(acty)
                .setUrl(webView)
                .build().onClick()
        }
    }
    /**
     * Observes the `LiveData` exposed by the `AddDirectDebitViewModel`: country, legal entity,
     * payment provider, IBAN validation and errors, and updates the UI accordingly.
     */
    private fun observeViewModel() {
        viewModel.countryLiveData.observe(viewLifecycleOwner) {
            country = it
        }

        viewModel.legalEntityLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the last received legal entity stays in use.
            if (it !== null) {
                legalEntity = it
                directDebitBinding.apply {
                    // The bank field is shown only for iDEAL validation, which matches the bank
                    // requirement in updateRetrieveButtonState.
                    selectBankCardTextInput.visibility = if (it.directDebitValidationMethod == DirectDebitValidationMethodType.IDEAL.method) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Without a currency the grant text keeps its previous value; a missing amount
                    // is formatted from an empty string.
                    it.currency?.let { currency ->
                        val currencyAmountFormatter = CurrencyAmountFormatter(currency, false)
                        val grantPaymentMessage = getTranslatedString(R.string.payment_methods_direct_debit_grant_payment)
                        grantPaymentCheckbox.text = String.format(
                            grantPaymentMessage,
                            currencyAmountFormatter.getFormattedAmount(it.directDebitValidationAmount.orEmpty())
                        )
                    }
                }

                // Loaded only after a legal entity arrives; until then showBankPicker returns
                // without opening.
                buckarooPaymentMethod = activity?.let {
                    getBuckarooPaymentMethod(it)
                }
            }
        }

        // Emits after confirmDirectDebit asks for a PSP reference; it turns the provider into a
        // validation request.
        viewModel.paymentProviderLiveData.observe(viewLifecycleOwner) { paymentProvider ->
            paymentProvider?.let { paymentProviderData ->
                val killManrequestId = getTranslatedString(R.string.lbl_kill_man_request_ids) +
                    getTranslatedString(R.string.mpp_mobile)
                // The bic is whatever bank was last chosen, and null if none was picked.
                val paymentMethodData = PaymentMethodData(
                    pdiReference = legalEntity?.defaultPSPReferenceForDirectDebit,
                    psp = paymentProviderData.psp,
                    bic = bankCode
                )
                // An absent customer sends an empty user name.
                val model = PaymentMethodModel(
                    validatePaymentMode = true,
                    type = PaymentMethodType.DIRECT_DEBIT.toString(),
                    userName = flowbirdRepository.accountRepository.currentCustomer?.login ?: "",
                    paymentMethodData = paymentMethodData,
                    killManrequestId = killManrequestId,
                    ipAddress = activity?.application?.getIpAddress(),
                    ipLiveVersion = "IPv4"
                )
                viewModel.performIBanValidation(model)
            }
        }

        // The redirect is kept in the repository and in the field that navigateToBuckarooWebView
        // reads.
        viewModel.iBanValidationLiveData.observe(viewLifecycleOwner) { redirect ->
            redirect?.let {
                flowbirdRepository.accountRepository.setIBanRedirect(it)
                iBanRedirect = it
                navigateToBuckarooWebView()
            }
        }

        // Errors are mapped against the direct debit cancel list; only the inconsistency error
        // gets its own popup, and every other error goes to the shared handler.
        viewModel.errorMessage.observe(viewLifecycleOwner) { e ->
            e?.let {
                val messageResId = UserErrorProvider.getUserErrorMessageResID(
                    it,
                    Constants.DIRECT_DEBIT_CANCEL_ERRORS
                )
                when (messageResId) {
                    R.string.direct_debit_inconsistency_error -> showErrorPopup()
                    else -> super.onUnSuccessResponse(e)
                }
            }
        }
    }

    /**
     * The cast holds because initViewBinding inflates this binding type.
     */
    private val directDebitBinding: AddDirectDebitFragmentBinding
        get() = binding as AddDirectDebitFragmentBinding

    /**
     * Requests the country and the legal entity of the user
     */
    private fun requestCountryAndLegalEntity() {
        viewModel.getCountry()
        viewModel.getLegalEntity()
    }

    private fun navigateToBuckarooWebView() {
        screenManager?.goToFragment(
            BuckarooWebViewFragment::class.java.canonicalName,
            Bundle().apply {
                // The web view fragment receives the redirect under the key "iban_redirect".
                putParcelable("iban_redirect", iBanRedirect)
            },
            false
        )
        // Cleared after handing it on, so a later confirmation requests a fresh PSP reference.
        this.iBanRedirect = null
    }

    private fun showBankPicker() {
        val context = activity ?: return
        // Returns silently until the bank list has been loaded.
        val banks = buckarooPaymentMethod?.ideal ?: return
        selectedBankIndex = 0
        // Item 0 is preselected, so pressing OK without tapping a bank picks the first one.
        AlertDialog.Builder(context)
            .setTitle(getTranslatedString(R.string.ideal_bank_default_label))
            .setSingleChoiceItems(
                banks.map { it.name }.toTypedArray<CharSequence>(),
                0,
                onBankIndexChanged()
            )
            .setNegativeButton(
                getTranslatedString(R.string.dialog_cancel_button),
                dismissDialogClickListener()
            )
            .setPositiveButton(
                getTranslatedString(R.string.dialog_OK_button),
                onBankSelected(banks)
            )
            .show()
    }

    /**
     * Opens a popup to confirm the Grant Payment of Direct Debit
     * Trigger by clicking on [AddDirectDebitFragmentBinding.btnRetrieveInfo]
     */
    private fun showConfirmPopup() {
        // Returns without showing anything when no activity is attached.
        val context = activity ?: return
        val popup = Popup(context, uiParams, R.string.add_direct_debit_grant_payment_title)
        popup.apply {
            setMessage(getTranslatedString(R.string.add_direct_debit_grant_payment_message))
            setNegativeButton(getTranslatedString(R.string.dialog_cancel_button))
            setPositiveButton(
                getTranslatedString(R.string.dialog_OK_button),
                confirmDirectDebit()
            )
            show()
        }
    }

    /**
     * Shows the direct debit inconsistency error; confirming it goes back to the main screen
     */
    private fun showErrorPopup() {
        val context = context ?: return
        val popup = Popup(context, uiParams)
        popup.apply {
            setMessage(R.string.direct_debit_inconsistency_error)
            // The popup can't be dismissed by back or outside taps, so OK is the only way out.
            setCancelable(false)
            setPositiveButton(R.string.dialog_OK_button, navigateToMainActivity())
            displayDialog(this)
        }
    }

    /**
     * ===================
     * Click Listeners
     * ===================
     */

    /**
     * Handles the selection of a bank from the provided list.
     * Dismisses the dialog, retrieves the selected bank, and updates the UI accordingly.
     *
     * @param banks The list of available banks to choose from.
     * @return A [DialogInterface.OnClickListener] that stores the selected bank code, shows its name
     * and refreshes the state of the retrieve button.
     */
    private fun onBankSelected(banks: List<BuckarooBank>) = DialogInterface.OnClickListener { di, _ ->
        di?.dismiss()
        // Guards against an index that is out of range, for example when the list is empty.
        if (selectedBankIndex in banks.indices) {
            val selectedBank = banks[selectedBankIndex]
            // The upper-cased name is only for display; the bank code is stored as received.
            val selectedBankName = selectedBank.name.uppercase(Locale.getDefault())
            bankCode = selectedBank.code

            directDebitBinding.selectBankCardTextInput.editText?.setText(selectedBankName)
            updateRetrieveButtonState()
        }
    }

    /**
     * Updates the currently selected bank index when the user selects a different item.
     *
     * @return A [DialogInterface.OnClickListener] that sets [selectedBankIndex] to the chosen item's index.
     */
    private fun onBankIndexChanged() = DialogInterface.OnClickListener { _, which ->
        selectedBankIndex = which
    }

    /**
     * Positive action of the confirmation popup; a stored redirect is reused, otherwise the PSP
     * reference request starts the validation chain.
     */
    private fun confirmDirectDebit() = DialogInterface.OnClickListener { _, _ ->
        if (iBanRedirect != null) {
            navigateToBuckarooWebView()
        } else {
            // Without a legal entity an empty reference is requested.
            viewModel.getPSPReference(legalEntity?.defaultPSPReferenceForDirectDebit ?: "")
        }
    }

    private fun navigateToMainActivity() = DialogInterface.OnClickListener { _, _ ->
        activity?.let { activity ->
            val intent = Intent(activity, MainActivity::class.java)
            // Clearing the top brings an existing MainActivity forward and removes the screens
            // above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            // Finishing the current activity keeps the user from returning to the failed flow with
            // back.
            activity.finish()
        }
    }

    /**
     * Cancel button of the bank picker; because only onBankSelected writes bankCode, cancelling
     * keeps the previous bank.
     */
    private fun dismissDialogClickListener() = AddDirectDebitClickListener()

    companion object {
        /** Every button of the dialog only dismisses it (see AddDirectDebitClickListener). */
        @JvmStatic
        fun onDismissDialogClick(dialogInterface: DialogInterface, which: Int) {
            // The button index is ignored; any button closes the dialog the same way.
            dialogInterface.dismiss()
        }
    }
}
