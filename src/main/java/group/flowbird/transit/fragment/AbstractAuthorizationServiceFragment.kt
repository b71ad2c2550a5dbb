/*
 * Base screen for a third-party login. onCreate turns the JSON strings in the arguments into
 * Product objects and gives them to the view model. onViewCreated sets the toolbar, lets the
 * subclass build its views, wires the login button, observes product, login-success and error
 * LiveData, and listens for results from the embedded parameters fragment. A loaded product fills
 * the header and embeds that fragment; its results update the stored product and enable or disable
 * login. Login shows a progress dialog that is hidden on success or on error.
 */
package group.flowbird.transit.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import easytick.response.model.Product
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.NoTitleActivity
import group.flowbird.mpp.fragments.account.HeaderAbstractFragment
import group.flowbird.mpp.utils.NotificationCenter
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.transit.customview.ContainerParametersStyle
import group.flowbird.transit.utils.getLoginThirdPartyBundleForFA
import group.flowbird.transit.utils.view.setEnableView
import group.flowbird.transit.viewmodel.AuthorizationServiceViewModel

abstract class AbstractAuthorizationServiceFragment : HeaderAbstractFragment() {

    /**
     * viewModels() scopes the view model to this fragment; being protected, subclasses observe the
     * same instance.
     */
    protected val viewModel: AuthorizationServiceViewModel by viewModels()

    /**
     * Kept as a field so each new view registers the same listener object.
     */
    private val parametersResultListener = FragmentResultListener { requestKey, bundle ->
        onParametersResult(requestKey, bundle)
    }

    /**
     * Nullable so a subclass with no toolbar skips the default toolbar setup.
     */
    abstract val toolBar: Toolbar?

    abstract fun loginBtn(): Button?

    abstract fun initUI()

    abstract fun initUIWithData(service: Product)

    abstract fun styleForParameters(): ContainerParametersStyle

    private fun setupLoginButton() {
        // When the subclass returns null, no styling or click handling is attached.
        loginBtn()?.let { btn ->
            applyColorOnButton(btn, uiParams.tertiaryButton100)
            btn.setOnClickListener { loginAction() }
        }
    }

    /**
     * The progress dialog shown here is hidden by onServiceReady on success or by the error
     * observer on failure.
     */
    open fun loginAction() {
        displayProgressDialog()
        viewModel.login()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is passed to the view model; each of the product,
        // register_service and picked_product keys may hold a JSON string or be missing.
        arguments?.let { bundle ->
            val service = Product(bundle.getString("product"))
            viewModel.proceedAuthorizationService(
                service = service,
                registerService = Product(bundle.getString("register_service")),
                pickedService = Product(bundle.getString("picked_product"))
            )
        }
        // Adjust-pan makes the window pan rather than resize when the keyboard opens, so the
        // parameter fields stay visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? NoTitleActivity)?.let {
            toolBar?.let { toolbar -> it.setDefaultToolbar(toolbar) }
        }

        // initUI runs before the observers, so callbacks such as initUIWithData find the
        // subclass's views already set up.
        initUI()
        setupLoginButton()
        observeProduct()
        observeNextStep()
        observeErrors()

        // The key must match the one the parameters fragment sends; binding to viewLifecycleOwner
        // drops the listener when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "parameters_request_code",
            viewLifecycleOwner,
            parametersResultListener
        )
    }

    private fun observeErrors() {
        // Any error hides the progress dialog, even when none is showing.
        viewModel.getError.observe(viewLifecycleOwner) {
            hideProgressDialog()
            showTransitError(it)
        }
    }

    private fun observeProduct() {
        viewModel.productLiveData.observe(viewLifecycleOwner) {
            onProductLoaded(it)
        }
    }

    private fun observeNextStep() {
        viewModel.loginSuccessData.observe(viewLifecycleOwner) {
            onServiceReady(it)
        }
    }

    /**
     * Each product emission replaces the parameters fragment, so it is rebuilt with the latest
     * product.
     */
    private fun onProductLoaded(product: Product) {
        initUIWithData(product)
        showParametersFragment(product)
    }

    private fun onServiceReady(service: Product?) {
        trackLoginEvent(service)
        hideProgressDialog()
        // Forwards the canonical_name argument, which is null when arguments or that key are
        // missing.
        NotificationCenter.notify(203, arguments?.get("canonical_name"))
    }

    private fun showParametersFragment(product: Product) {
        val transaction = childFragmentManager.beginTransaction()
        // replace leaves a single parameters fragment in the container; the host destination
        // passed is this base class's name, not the subclass's.
        transaction.replace(
            R.id.transit_authorization_body,
            TransitParametersFragment.newInstance(
                service = product,
                hostFragmentDestination = AbstractAuthorizationServiceFragment::class.java.canonicalName,
                style = styleForParameters()
            ),
            TransitParametersFragment::class.java.canonicalName
        )
        transaction.commit()
    }

    /**
     * requestKey is ignored; only the contents of the bundle matter.
     */
    private fun onParametersResult(requestKey: String, bundle: Bundle) {
        // when update operation executed we have to update stored product
        if (bundle.containsKey("product")) {
            viewModel.updateProduct(Product(jsonDataPayload = bundle.getString("product")))
        }

        // A null result leaves the button unchanged; true enables it and false disables it.
        val enableButton = resultParametersMandatoryAndConditions(bundle)
        enableButton?.let { enable ->
            loginBtn()?.apply {
                setEnableView(this, enable)
            }
        }
    }

    private fun trackLoginEvent(service: Product?) {
        val eventName = getString(R.string.transit_fa_login_event_name)
        // The analytics bundle is null when no service was delivered.
        trackEvent(eventName, service?.let { getLoginThirdPartyBundleForFA(it) })
    }

}
