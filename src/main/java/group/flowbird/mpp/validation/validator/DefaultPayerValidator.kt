/*
 * Checks whether a customer can act as payer, using the address rule for their category. Business
 * customers use the organization address, or the person's address when the organization address is
 * null. Employees always pass.
 */
package group.flowbird.mpp.validation.validator

import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.model.customer.AddressModel
import group.flowbird.mpp.model.customer.CustomerModel

class DefaultPayerValidator : BasePayerValidator() {

    override fun isValid(customer: CustomerModel?): Boolean = when (customer?.customerCategory) {
        CustomerCategory.PERSONAL -> isPersonalAddressValid(customer.person.address)
        CustomerCategory.BUSINESS -> isBusinessAddressValid(
            customer.organization?.address ?: customer.person.address
        )
        CustomerCategory.EMPLOYEE -> isEmployeeAddressValid(null)
        else -> false
    }

    /**
     * Both must match whole. For example, postal code "75 001" fails because of the space, while
     * street number " " passes.
     */
    override fun isPersonalAddressValid(address: AddressModel?): Boolean =
        address?.streetNumber?.matches("[\\s\\S]{1,}".toRegex()) == true
                && address.postalCode?.matches("[A-Za-z0-9]{1,}".toRegex()) == true

    override fun isEmployeeAddressValid(address: AddressModel?): Boolean = true
    override fun isBusinessAddressValid(address: AddressModel?): Boolean =
        isPersonalAddressValid(address)

    companion object
}
