package group.flowbird.mpp.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import group.flowbird.mpp.R
import group.flowbird.mpp.activities.AbstractActivity
import group.flowbird.mpp.databinding.AddressFragmentBinding
import group.flowbird.mpp.enumeration.States
import group.flowbird.mpp.enumeration.USState
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.viewModel.account.AccountInformationViewModel

/**
 * A postal address form of the customer. Subclasses fill the fields from their address and write
 * them back into the customer; the save button sends it. Opened with createArguments(true), the
 * screen goes back once the customer is saved.
 */
abstract class BaseAddressFragment : HeaderAbstractFragment() {

    protected val viewBinding: AddressFragmentBinding
        get() = binding as AddressFragmentBinding

    /** The country of the address shown, as an ISO code. */
    protected var baseAddressCountryCode: String? = null

    /** The state of the address shown, for a country that has states. */
    protected var baseAddressRegionState: USState? = null

    private val viewModel by viewModels<AccountInformationViewModel> { viewModelFactory }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddressFragmentBinding =
        AddressFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isWithCallback = arguments?.getBoolean(WITH_CALLBACK_KEY) == true
        (activity as? AbstractActivity)?.setDefaultToolbar(viewBinding.toolbar.root, true)
        viewBinding.saveButton.text = getTranslatedString(R.string.general_save)
        viewBinding.saveButton.setOnClickListener(AccountScreenClickListener(this, 0))
        viewModel.updatedCustomer.observe(viewLifecycleOwner) { result ->
            hideProgressDialog()
            when (result) {
                is HttpResult.Success -> {
                    flowbirdRepository.accountRepository.currentCustomer = result.data
                    if (isWithCallback) onBackFragmentPressed() else displayMessage(R.string.account_information_save_success)
                }
                is HttpResult.Error -> onUnSuccessResponse(result.parkeonApiError)
            }
        }
        setupAddressData()
    }

    /** Offers the states of the address's country, when it has some, with its state picked. */
    open fun setupAddressData() {
        with(viewBinding) {
            tiState.isVisible = States.isStatesAvailable(baseAddressCountryCode)
            pickStateInput.setBusinessObjects(ArrayList(USState.values().filter { it != USState.UNKNOWN }))
            pickStateInput.setSelectedValue(baseAddressRegionState)
        }
    }

    /** Sends the customer, holding the address typed here, to the back end. */
    open fun updateCustomer(customer: CustomerModel?) {
        customer ?: return
        displayProgressDialog()
        viewModel.updateFacebookCustomer(customer)
    }

    /** The clicks of the address screen: its save button. */
    object AddressClickHandler {
        @JvmStatic
        fun onViewClick(fragment: BaseAddressFragment, view: View) {
            fragment.updateCustomer(fragment.flowbirdRepository.accountRepository.currentCustomer)
        }
    }

    companion object {
        private const val WITH_CALLBACK_KEY = "IsWithCallback"

        @JvmStatic
        fun createArguments(isWithCallback: Boolean): Bundle = bundleOf(WITH_CALLBACK_KEY to isWithCallback)
    }
}
