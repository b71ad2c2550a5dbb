/*
 * Fills the delivery-address form from the current customer and, on update, writes the edited
 * fields back into a clone of that customer before passing it to the base class. setupAddressData
 * fills the fields first and then runs the base setup. updateCustomer builds on the repository's
 * current customer, not on its argument. The country code and region state are kept in base-class
 * fields between the two steps.
 */
package group.flowbird.mpp.fragments.account

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import group.flowbird.mpp.R
import group.flowbird.mpp.model.customer.CustomerModel

import java.util.Locale

@StabilityInferred(parameters = 1)
class ShippingAddressFragment(override val trackScreenNameResId: Int? = null) : BaseAddressFragment() {

    /**
     * If there is no customer, person or delivery address, only the title is set and every input
     * keeps its previous content. Null address parts are shown as empty text.
     */
    private fun fillAddressFields() {
        viewBinding.apply {
            addressTitle.text = getTranslatedString(R.string.myDeliveryAddress_title)
            val customer = flowbirdRepository.accountRepository.currentCustomer
            val shippingAddress = customer?.person?.deliverAddress
            shippingAddress?.let {
                tiHouse.editText?.setText(it.streetNumber ?: "")
                tiAddress.editText?.setText(it.streetName ?: "")
                zipCodeTextInput.editText?.setText(it.postalCode ?: "")
                tiCity.editText?.setText(it.addressLocality ?: "")
                // An empty or null address country falls back to the customer's favourite country
                // code, which may itself be null.
                baseAddressCountryCode = if (it.addressCountry.isNullOrEmpty()){
                    customer.favouriteCountryCode
                } else {
                    it.addressCountry
                }
                baseAddressCountryCode?.let { code ->
                    val country = Locale("", code)
                    tiCountry.editText?.setText(country.displayCountry)
                }

                baseAddressRegionState = it.addressRegionState


            }
        }
    }

    /**
     * Requires the customer to have a person with a non-null delivery address, or the !! throws.
     * An input without an EditText yields null for that part.
     */
    private fun applyFieldsToCustomer(customer: CustomerModel) = with(viewBinding) {
        val deliverAddress = customer.person!!.deliverAddress!!
        deliverAddress.postalCode = zipCodeTextInput.editText?.text?.toString()
        deliverAddress.streetNumber = tiHouse.editText?.text?.toString()
        deliverAddress.streetName = tiAddress.editText?.text?.toString()
        deliverAddress.addressLocality = tiCity.editText?.text?.toString()
        deliverAddress.addressCountry = baseAddressCountryCode
        // Region state is written only while the state input is visible. Otherwise the address
        // keeps its existing region.
        if (tiState.isVisible) {
            customer.updateStateOfResidence(pickStateInput.getSelectedValue())
            deliverAddress.addressRegionState = pickStateInput.getSelectedValue()
        }
        // Street address is rebuilt from the number and name, so "12" and "Main St" give "12 Main
        // St".
        deliverAddress.streetAddress = "${deliverAddress.streetNumber} ${deliverAddress.streetName}"
    }

    override fun setupAddressData() {
        fillAddressFields()
        super.setupAddressData()
    }

    override fun updateCustomer(customer: CustomerModel?) {
        // Edits a clone of the repository's current customer, so the stored customer is not
        // mutated here. If there is no current customer, nothing is applied or passed on.
        flowbirdRepository.accountRepository.currentCustomer?.clone()?.let {
            applyFieldsToCustomer(it)
            super.updateCustomer(it)
        }
    }

}
