/*
 * Concrete third-party login screen built on TransitThirdPartyAuthorizationBinding. It supplies
 * the base class's toolbar, login button, texts, header and a parameters style that hides the
 * location field. It adds a register button that asks the view model to register; the
 * openRegisterLiveData result then chooses between the distribute and the plain registration
 * screen based on the product's operatorId, and a second LiveData shows or hides the register
 * button.
 */
package group.flowbird.transit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import easytick.response.model.Product
import group.flowbird.mpp.R
import group.flowbird.mpp.databinding.TransitThirdPartyAuthorizationBinding
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyColorOnButton
import group.flowbird.mpp.whitebranding.ui.dynamic.setters.applyTextColorOnButton
import group.flowbird.transit.customview.ContainerParametersStyle
import group.flowbird.transit.fragment.services.RegistrationDistributeServiceFragment
import group.flowbird.transit.fragment.services.RegistrationServiceFragment
import group.flowbird.transit.fragment.services.initAuthServiceHeaderView

class AuthorizationServiceFragment(
    override val trackScreenNameResId: Int? = null
) : AbstractAuthorizationServiceFragment() {

    /**
     * Casts the base binding, which initViewBinding below always creates as this type.
     */
    private val authorizationBinding: TransitThirdPartyAuthorizationBinding
        get() = binding as TransitThirdPartyAuthorizationBinding

    override val toolBar: Toolbar
        get() = authorizationBinding.toolbar.root

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return TransitThirdPartyAuthorizationBinding.inflate(inflater, container, false)
    }

    /**
     * Never null, so the base class always styles and wires this button.
     */
    override fun loginBtn(): Button = authorizationBinding.authBody.transitThirdPartyLoginButton

    override fun initUI() {
        with(authorizationBinding.authBody) {
            transitThirdPartyLoginButton.text = getTranslatedString(R.string.TRANSIT_LOGIN_BUTTON)
            with(transitThirdPartyRegisterButton) {
                text = getTranslatedString(R.string.TRANSIT_AUTHENTICATION_REGISTER_BUTTON)
                applyColorOnButton(this, uiParams.tertiaryButton100)
                // Inside with(...) this call applies to the register button.
                applyTextColorOnButton(uiParams.primary100)
                setOnClickListener { onRegisterClick(it) }
            }
        }
    }

    override fun initUIWithData(service: Product) {
        authorizationBinding.authHeader.initAuthServiceHeaderView(this, service)
    }

    override fun styleForParameters(): ContainerParametersStyle {
        return ContainerParametersStyle(hideLocationField = true)
    }

    /**
     * The click view is unused; the outcome arrives later through openRegisterLiveData.
     */
    private fun onRegisterClick(view: View) {
        viewModel.register()
    }


    /**
     * An exact, case-sensitive comparison; a null product gives false.
     */
    private fun isOpenPaymentService(service: Product?) = service?.operatorId == "OPENPAYMENT"



    private fun observeRegistration() {
        viewModel.openRegisterLiveData.observe(viewLifecycleOwner) { openParamsRegistration ->

            val nextDestination = if (isOpenPaymentService(openParamsRegistration)) {
                RegistrationDistributeServiceFragment::class.java.canonicalName
            } else {
                RegistrationServiceFragment::class.java.canonicalName
            }

            // When screenManager is null nothing happens; otherwise the product JSON and this
            // screen's canonical_name are passed on to the next screen.
            screenManager?.goToFragment(
                nextDestination,
                Bundle().also {
                    it.putString("product", openParamsRegistration?.jsonDataAsString)
                    it.putString(
                        "canonical_name",
                        arguments?.getString("canonical_name")
                    )
                }
            )
        }

        viewModel.registerVisibilityLiveData.observe(viewLifecycleOwner) {
            authorizationBinding.authBody.transitThirdPartyRegisterButton.isVisible = it
        }
    }

    /**
     * super runs first, so the base UI and observers exist before the registration observers, and
     * viewLifecycleOwner is already available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRegistration()
    }

}
