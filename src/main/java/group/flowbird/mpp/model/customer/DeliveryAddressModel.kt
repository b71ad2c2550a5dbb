package group.flowbird.mpp.model.customer

import group.flowbird.mpp.enumeration.USState
import java.io.Serializable

/**
 * The address that orders (cards, passes) are shipped to. streetAddress is the number and the
 * street name together.
 */
data class DeliveryAddressModel(
    var postalCode: String? = null,
    var streetNumber: String? = null,
    var streetName: String? = null,
    var streetAddress: String? = null,
    var addressLocality: String? = null,
    var addressCountry: String? = null,
    var addressRegionState: USState? = null
) : Serializable
