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
) : Serializable
