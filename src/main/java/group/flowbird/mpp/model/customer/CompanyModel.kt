package group.flowbird.mpp.model.customer

import java.io.Serializable

/**
 * The organization of a business account. Its address is never null, so the forms can fill it in.
 */
class CompanyModel(
    var size: String? = null,
    var name: String? = null,
    var vatNumber: String? = null,
    var idNumber: String? = null,
    address: AddressModel? = null
) : Serializable {
    var address: AddressModel = address ?: AddressModel()

    // The same fields under the names of the business form.
    var identificationNumber: String?
        get() = idNumber
        set(value) { idNumber = value }
    var vatID: String?
        get() = vatNumber
        set(value) { vatNumber = value }
}
