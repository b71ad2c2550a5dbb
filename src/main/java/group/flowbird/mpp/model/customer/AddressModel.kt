package group.flowbird.mpp.model.customer

import java.io.Serializable

/**
 * A postal address as schema.org PostalAddress spans give it.
 */
data class AddressModel(
    var country: String? = null,
    var city: String? = null,
    var province: String? = null,
    var postCode: String? = null,
    var streetName: String? = null,
    var streetNumber: String? = null,
    var streetAdress: String? = null
) : Serializable {
    // The same fields under the names of the postal address forms (schema.org PostalAddress).
    var streetAddress: String?
        get() = streetAdress
        set(value) { streetAdress = value }
    var postalCode: String?
        get() = postCode
        set(value) { postCode = value }
    var addressLocality: String?
        get() = city
        set(value) { city = value }
    var addressCountry: String?
        get() = country
        set(value) { country = value }
    var addressRegionState: CharSequence?
        get() = province
        set(value) { province = value?.toString() }
}
