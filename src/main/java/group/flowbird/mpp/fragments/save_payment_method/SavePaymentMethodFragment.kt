/*
 * Shows a screen where the user decides whether to save a payment method, and whether to make it
 * default, use it for business parking or give it a label, all set up from the
 * SavingScreenParameters in the arguments. onViewCreated fills the views, colours them, then
 * subscribes to the view model's LiveData. Pressing OK sends the choices to the view model. A
 * result with a non-blank uid reloads the saved methods, returns the matching one to the calling
 * activity and finishes it. The checkboxes are linked: ticking an extra option ticks "save", and
 * unticking "save" clears the extras and disables OK.
 */
package group.flowbird.mpp.fragments.save_payment_method

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import group.flowbird.mpp.R
import group.flowbird.mpp.activities.SavingScreenParameters
import group.flowbird.mpp.databinding.FragmentSavePaymentMethodBinding
import group.flowbird.mpp.fragments.ScreenTrackAbstractFragment
import group.flowbird.mpp.listeners.OnWebViewItemClickListener
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.model.models.PaymentMethodType
import group.flowbird.mpp.model.order.ConfirmationModel
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.utils.getParcelableNotNull
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColor
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnCheckBox

class SavePaymentMethodFragment : ScreenTrackAbstractFragment() {

    companion object {

        /**
         * Builds the argument bundle this fragment reads: the parameters under
         * "save_payment_method_data", and the confirmation model, which may be null, under
         * "confirmation_model" so finishWithResult can hand it back.
         */
        fun getArguments(
            confirmationModel: ConfirmationModel?,
            data: SavingScreenParameters
        ): Bundle =
            bundleOf(
                "save_payment_method_data" to data,
                "confirmation_model" to confirmationModel
            )
    }

    override val trackScreenNameResId: Int? = null

    private val viewModel: SavePaymentMethodViewModel by viewModels { viewModelFactory }

    private val screenParameters: SavingScreenParameters by lazy {
        // Lazy, so the arguments are read on first access and reused after that.
        requireArguments().getParcelableNotNull<SavingScreenParameters>("save_payment_method_data")
    }

    private val fragmentBinding: FragmentSavePaymentMethodBinding
        get() = binding as FragmentSavePaymentMethodBinding

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSavePaymentMethodBinding =
        FragmentSavePaymentMethodBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns before any setup if the fragment is not attached to a context.
        val currentContext = context ?: return

        initUI()
        applyThemeColors()
        setCallbacks(currentContext)

    }

    private fun initUI() {
        val currentContext = context ?: return
        with(fragmentBinding) {
            primaryTitle.text = screenParameters.title
            secondaryTitle.text = screenParameters.description
            screenParameters.paymentMethodIconResId?.let {
                cardIcon.setImageDrawable(AppCompatResources.getDrawable(currentContext, it))
            }
            cardLabel.text = screenParameters.paymentMethodTitle
            useForBusinessParkingCheckbox.isVisible = screenParameters.isUseForBusinessAvailable
            // A null isUseForBusinessIsChecked counts as unchecked.
            useForBusinessParkingCheckbox.isChecked = screenParameters.isUseForBusinessIsChecked == true
            saveBankCardLayout.isVisible = screenParameters.isSavingAvailable
            labelTextInput.isVisible = screenParameters.isLabelAvailable
            okButton.root.apply {
                text = screenParameters.buttonLabel ?: getTranslatedString(R.string.m_common_ok_label)
                // When saving is offered, OK starts disabled and is enabled only by
                // onSaveCardToggled when the save checkbox is ticked. When saving isn't offered,
                // OK starts enabled.
                isEnabled = !screenParameters.isSavingAvailable
                setOnClickListener {
                    submitPaymentMethod(this@SavePaymentMethodFragment, fragmentBinding, it)
                }
            }
            saveCardCheckbox.setOnCheckedChangeListener { button, checked ->
                onSaveCardToggled(fragmentBinding, this@SavePaymentMethodFragment, button, checked)
            }
            infoButton.setOnClickListener {
                onPrivacyInfoClick(this@SavePaymentMethodFragment, it)
            }
            maybeNextTimeButton.setOnClickListener {
                closeScreen(this@SavePaymentMethodFragment, it)
            }

            // Checking an extra option also checks the save option
            val optionCheckedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
                if (checked) {
                    saveCardCheckbox.isChecked = true
                }
            }
            makeDefaultCheckbox.apply {
                text = getTranslatedString(R.string.bank_card_make_default_label)
                // Starts ticked only when the option is offered and the method is not a bank card.
                // For example, with make-default available, a bank card starts unticked and any
                // other type starts ticked.
                isChecked = screenParameters.isMakeDefaultAvailable &&
                        PaymentMethodType.findForPaymentMethod(screenParameters.paymentMethodModel) != PaymentMethodType.BANK_CARD
                isVisible = screenParameters.isMakeDefaultAvailable
                // This listener ticks the save checkbox, which fires onSaveCardToggled and enables
                // OK.
                setOnCheckedChangeListener(optionCheckedListener)
            }
            useForBusinessParkingCheckbox.setOnCheckedChangeListener(optionCheckedListener)
        }
    }

    private fun applyThemeColors() {
        with(fragmentBinding) {
            val params = getUiParams()
            mainIcon.applyColor(params.primaryIcon100)
            primaryTitle.applyColor(params.black100)
            secondaryTitle.applyColor(params.black100)
            cardLabel.applyColor(params.black100)
            saveCardCheckbox.applyColorOnCheckBox(params.primary100, params.black30, params.black100)
            saveCardTitle.applyColor(params.black100)
            saveCardDescription.applyColor(params.black50)
            infoButton.applyColor(params.secondaryIcon100)
            makeDefaultCheckbox.applyColorOnCheckBox(params.primary100, params.black30, params.black100)
            useForBusinessParkingCheckbox.applyColorOnCheckBox(params.primary100, params.black30, params.black100)
            applyPrimaryThemedButtonColors(okButton.root, params)
            maybeNextTimeButton.applyColor(params.black100)
        }
    }

    private fun setCallbacks(currentContext: Context) {
        // Any call error from the view model is shown through its message resource id.
        viewModel.callError.observe(viewLifecycleOwner) {
            displayFailResponseErrorMessage(it.messageId)
        }
        viewModel.updatedPaymentMethodResult.observe(viewLifecycleOwner) { result ->
            if (result.uid.isNotBlank()) {
                // Refresh payment methods to get the result from the updating
                viewModel.getSavedPaymentMethods()
                viewModel.savedPaymentMethods.observe(viewLifecycleOwner) {
                    // Looks up the freshly reloaded method by uid. If none matches, or the list is
                    // null, the activity still finishes but the result is not replaced.
                    val model = it?.firstOrNull { model -> model.uid == result.uid }
                    model?.let {
                        finishWithResult(Activity.RESULT_OK, it)
                        NotificationCenter.notify(71)
                    }
                    activity?.finish()
                }
            } else {
                activity?.finish()
            }
        }
        // Opens the privacy page in a web view. The URL comes from the notice and falls back to
        // the bundled policy URL when the notice, its field or its text is null or empty.
        viewModel.privacyNotice.observe(viewLifecycleOwner) {
            OnWebViewItemClickListener.Builder(currentContext)
                .setUrl(
                    it?.personalDataPolicy?.ifEmpty { getString(R.string.account_legal_privacy_policy_url) }
                        ?: getString(R.string.account_legal_privacy_policy_url)
                )
                .build()
                .onClick()
        }
    }

    private fun onPrivacyInfoClick(fragment: SavePaymentMethodFragment, view: View) {
        val content = fragment.getString(R.string.general_payment_privacy_policy_content)
        // The dialog's callback asks the view model for the privacy notice page, and the
        // privacyNotice observer in setCallbacks then opens it.
        fragment.showPaymentGuidingDialog(content) {
            fragment.viewModel.getPrivacyNoticePage()
        }
    }

    private fun closeScreen(fragment: SavePaymentMethodFragment, view: View) {
        // Cancelling returns no model, only the confirmation model from the arguments.
        fragment.finishWithResult(Activity.RESULT_CANCELED)
        fragment.activity?.finish()
    }

    private fun submitPaymentMethod(fragment: SavePaymentMethodFragment, binding: FragmentSavePaymentMethodBinding, view: View) {

        val paymentMethod = fragment.screenParameters.paymentMethodModel
        // apply returns the same object, so this changes the paymentMethodModel held in
        // screenParameters in place.
        val savedPaymentMethod = paymentMethod.apply {
            this.isDefault =
                screenParameters.isMakeDefaultAvailable && binding.makeDefaultCheckbox.isChecked
        }

        // The label is null when labels aren't offered, and it can also be null if the input has
        // no EditText.
        val label = if(!fragment.screenParameters.isLabelAvailable)
            null
        else
            binding.labelTextInput.editText?.text?.toString()

        // An option counts only if it is both offered and ticked, so a hidden checkbox can never
        // turn it on.
        fragment.viewModel.updatePaymentMethod(
            paymentMethod = savedPaymentMethod,
            isDefault = fragment.screenParameters.isMakeDefaultAvailable && binding.makeDefaultCheckbox.isChecked,
            useForBusiness = fragment.screenParameters.isUseForBusinessAvailable && binding.useForBusinessParkingCheckbox.isChecked,
            label = label
        )

        // Sets an OK result with no model at once. The updatedPaymentMethodResult observer may
        // later replace it with the saved model before finishing.
        fragment.finishWithResult(Activity.RESULT_OK, null)
    }

    private fun onSaveCardToggled(binding: FragmentSavePaymentMethodBinding, fragment: SavePaymentMethodFragment, button: CompoundButton, checked: Boolean) {
        binding.okButton.root.isEnabled = checked
        if(!checked) {
            // Unticking "save" also clears the extra options, since they only make sense for a
            // saved method.
            binding.makeDefaultCheckbox.isChecked = false
            binding.useForBusinessParkingCheckbox.isChecked = false
        }
        else {
            // The analytics event fires each time the save checkbox becomes ticked, not only the
            // first time.
            val event = fragment.getString(R.string.analytics_save_card_event)
            fragment.trackEvent(event, null)
        }
    }

    private fun finishWithResult(resultCode: Int, model: PaymentMethodModel? = null) {
        // Does nothing when the fragment has no activity. The result is then read by whichever
        // activity started this one.
        activity?.apply {
            val data = Intent().apply {
                putExtra("paymentMethodSaved", model)
                putExtra(
                    "confirmation_model",
                    arguments?.getSerializable("confirmation_model")
                )
            }
            setResult(resultCode, data)
        }
    }

}
