/*
 * Drives a service registration screen by feeding the product and picked product from the
 * arguments to a view model, then reacting to its LiveData. Once the view exists, the subclass
 * builds its UI, the register button is wired, and observers are attached for the registered
 * product, success, general errors and field errors. A published product fills the subclass views
 * and places a parameters child fragment whose results update the product and toggle the button. A
 * click shows a progress dialog and calls register. Success and each kind of error hide that
 * dialog before acting.
 */
package group.flowbird.transit.fragment.services

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import easytick.response.model.Product
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.transit.customview.ContainerParametersStyle
import group.flowbird.transit.customview.ContainerTitleParameterView
import group.flowbird.transit.customview.CustomDivider
import group.flowbird.transit.error.ErrorType
import group.flowbird.transit.fragment.TransitParametersFragment
import group.flowbird.transit.fragment.resultParametersMandatoryAndConditions
import group.flowbird.transit.utils.view.setEnableView
import group.flowbird.transit.utils.view.setVisibleView
import group.flowbird.transit.viewmodel.RegistrationServiceViewModel

abstract class AbstractRegistrationServiceFragment : HeaderAbstractFragment() {

    /**
     * Scoped to this fragment through viewModels(), so every observer below reads the same
     * instance and it outlives configuration changes.
     */
    protected val viewModel: RegistrationServiceViewModel by viewModels()

    /**
     * May return null; setup and result handling then leave the button alone.
     */
    abstract fun registerBtn(): Button?

    abstract fun initUI()

    abstract fun initUIWithData(service: Product)

    abstract val toolbar: Toolbar

    // Receives the result of the child parameters fragment
    private val resultListener = FragmentResultListener { requestKey, bundle ->
        applyParametersResult(requestKey, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment has no arguments; both products are rebuilt from the "product"
        // and "picked_product" string extras.
        arguments?.let {
            viewModel.proceedRegistrationService(
                Product(it.getString("product")),
                Product(it.getString("picked_product"))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity is NoTitleActivity) {
            (activity as NoTitleActivity).setDefaultToolbar(toolbar)
        }

        // Runs before the button setup and before any observer is attached, so subclass views
        // exist before a LiveData value reaches initUIWithData.
        initUI()
        setupRegisterButton()
        observeRegisterService()
        observeNextStep()
        observeErrors()
        observeFieldErrors()
        // Bound to viewLifecycleOwner so the listener goes away with the view; the key has to
        // match the one the child fragment sets its result under.
        childFragmentManager.setFragmentResultListener(
            "parameters_request_code",
            viewLifecycleOwner,
            resultListener
        )
    }

    protected open fun observeNextStep() {
        viewModel.registerSuccessLiveData.observe(viewLifecycleOwner) {
            handleRegistrationSuccess(it)
        }
    }

    private fun setupRegisterButton() {
        registerBtn()?.apply {
            text = getTranslatedString(R.string.al_transit_confirm_bt)
            setVisibleView(true)
            // Starts disabled; only applyParametersResult turns it on, from the child's
            // mandatory-parameters result.
            setEnableView(false)
            applyColorOnButton(uiParams.tertiaryButton100)
            setOnClickListener { performRegistration(it) }
        }
    }

    private fun performRegistration(it: View) {
        // The dialog stays up until the success, error or field-error observer hides it.
        displayProgressDialog()
        viewModel.register()
    }

    private fun observeErrors() {
        viewModel.getError.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun showError(errorType: ErrorType?) {
        hideProgressDialog()
        showTransitError(errorType!!)
    }

    private fun observeFieldErrors() {
        viewModel.registrationFieldError.observe(viewLifecycleOwner) {
            handleFieldError(it)
        }
    }

    /**
     * Shows one generic translated message whichever field is reported.
     */
    private fun handleFieldError(it: String) {
        hideProgressDialog()
        showTransitError(getTranslatedString(R.string.al_invoice_form_problem_in_field))
    }

    private fun observeRegisterService() {
        viewModel.registerServiceLiveData.observe(viewLifecycleOwner) {
            handleProductRegistered(it!!)
        }
    }

    private fun handleProductRegistered(it: Product) {
        initUIWithData(it)
        showParametersFragment(it)
    }

    /**
     * Hides the dialog and goes back through onBackPressed when the host is a ComponentActivity.
     * It then sends notification 203 with the "canonical_name" argument, which is null when
     * absent.
     */
    private fun handleRegistrationSuccess(it: Product) {
        hideProgressDialog()
        (activity as? ComponentActivity)?.onBackPressed()
        NotificationCenter.notify(203, arguments?.get("canonical_name"))
    }

    private fun applyParametersResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // The product is updated only when the child included one. The button state is handled
        // separately and stays unchanged when resultParametersMandatoryAndConditions returns null.
        if (bundle.containsKey("product")) {
            viewModel.updateProduct(Product(bundle.getString("product")))
        }

        bundle.resultParametersMandatoryAndConditions()?.let { enableRegister ->
            registerBtn()?.let {
                it.setEnableView(enableRegister)
            }
        }
    }

    /**
     * Uses replace, so each product emission swaps in a fresh parameters fragment tagged with its
     * class name, telling it this abstract class's canonical name as the host destination.
     */
    private fun showParametersFragment(product: Product) {
        childFragmentManager.commit {
            replace(
                R.id.parameters_container,
                TransitParametersFragment.newInstance(
                    service = product,
                    hostFragmentDestination = AbstractRegistrationServiceFragment::class.java.canonicalName,
                    style = ContainerParametersStyle(
                        dividerStyle = CustomDivider.DividerStyle.ALIGN_RIGHT,
                        borderDividerStyle = ContainerTitleParameterView.BorderDividerStyle.FULL,
                    )
                ),
                TransitParametersFragment::class.java.canonicalName
            )
        }
    }
}
