package group.flowbird.mpp.model.customer

import java.io.Serializable

/**
 * The person behind an account, as its schema.org Person block gives it. An account without that
 * block gets the defaults.
 */
data class PersonModel(
    var email: String = "mail@mail.com",
    var passwordStatus: String? = null,
    var sha1: String? = null,
    var hashedId: String? = null,
    var telephone: String? = null,
    var language: String? = null,
    var favouriteCountry: String? = null,
    var platform: String? = null,
    var creationDate: String? = null,
    var canEditVehicle: Boolean = true,
    var facebookId: String? = null,
    var googleId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var honorificPrefix: String? = null,
    var jobTitle: String? = null,
    var birthDate: String? = null,
    var birthLocality: String? = null,
    var birthCountry: String? = null,
    var address: AddressModel? = null,
    var status: String? = null,
    var isCreatedByFacebook: Boolean = false,
    var defaultParkFacilityId: String? = null,
    var defaultParkFacilityName: String? = null,
    var emailStatus: String? = null,
    var telephoneStatus: String? = null,
    var deliverAddress: DeliveryAddressModel? = null,
    var walletTransferAmount: String? = null,
    var canEditEmail: Boolean? = null,
    var canEditTelephone: Boolean? = null
) : Serializable
