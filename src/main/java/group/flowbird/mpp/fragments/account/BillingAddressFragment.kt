package group.flowbird.mpp.fragments.account

import androidx.core.view.isVisible
import group.flowbird.mpp.R
import group.flowbird.mpp.model.customer.AddressModel
import group.flowbird.mpp.model.customer.CustomerModel
import java.util.Locale

/**
 * The customer's billing address (the person's postal address), which the card payments check
 * (AVS). It is opened from the payment summary when the bank refuses the address.
 */
class BillingAddressFragment(override val trackScreenNameResId: Int? = null) : BaseAddressFragment() {

    private fun fillAddressFields() {
        viewBinding.apply {
            addressTitle.text = getTranslatedString(R.string.myBillingAddress_title)
            val customer = flowbirdRepository.accountRepository.currentCustomer ?: return
            val address = customer.person.address
            tiHouse.editText?.setText(address?.streetNumber.orEmpty())
            tiAddress.editText?.setText(address?.streetName.orEmpty())
            zipCodeTextInput.editText?.setText(address?.postalCode.orEmpty())
            tiCity.editText?.setText(address?.addressLocality.orEmpty())
            baseAddressCountryCode = address?.addressCountry?.takeIf { it.isNotEmpty() } ?: customer.favouriteCountryCode
            baseAddressCountryCode?.let { tiCountry.editText?.setText(Locale("", it).displayCountry) }
            baseAddressRegionState = customer.stateOfResidence
        }
    }

    private fun applyFieldsToCustomer(customer: CustomerModel) = with(viewBinding) {
        val address = customer.person.address ?: AddressModel().also { customer.person.address = it }
        address.streetNumber = tiHouse.editText?.text?.toString()
        address.streetName = tiAddress.editText?.text?.toString()
        address.postalCode = zipCodeTextInput.editText?.text?.toString()
        address.addressLocality = tiCity.editText?.text?.toString()
        address.addressCountry = baseAddressCountryCode
        address.streetAddress = "${address.streetNumber} ${address.streetName}"
        // The state goes into the address too.
        if (tiState.isVisible) customer.updateStateOfResidence(pickStateInput.getSelectedValue())
    }

    override fun setupAddressData() {
        fillAddressFields()
        super.setupAddressData()
    }

    override fun updateCustomer(customer: CustomerModel?) {
        // Edits a copy of the current customer, which the back end's answer replaces.
        flowbirdRepository.accountRepository.currentCustomer?.clone()?.let {
            applyFieldsToCustomer(it)
            super.updateCustomer(it)
        }
    }
}
