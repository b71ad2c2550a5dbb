package group.flowbird.mpp.validation.validator

import group.flowbird.mpp.model.customer.AddressModel
import group.flowbird.mpp.model.customer.CustomerModel

/** Tells whether a customer's address is complete enough to pay, by customer category. */
abstract class BasePayerValidator {
    abstract fun isValid(customer: CustomerModel?): Boolean

    abstract fun isPersonalAddressValid(address: AddressModel?): Boolean

    abstract fun isEmployeeAddressValid(address: AddressModel?): Boolean

    abstract fun isBusinessAddressValid(address: AddressModel?): Boolean
}
