package group.flowbird.mpp.model.customer

import android.content.Context
import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.enumeration.USState
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.pojo.Country
import group.flowbird.mpp.model.pojo.backup.ChannelChanges
import group.flowbird.mpp.reimpl.webservices.BusinessObject
import group.flowbird.mpp.utils.MigrationUtils
import java.io.Serializable

/**
 * An account as the customer entry gives it: its login, the person and, for a business account,
 * the company, the conditions it accepted, its payment methods and its reminder settings.
 */
data class CustomerModel(
    val uuid: String,
    var login: String,
    var person: PersonModel = PersonModel(),
    var company: CompanyModel? = null,
    var conditionsAccepted: ConditionsAcceptedModel? = null,
    var paymentMethods: List<PaymentMethod>? = null,
    var pushToken: PushTokenModel? = null,
    var mppReminderModel: MppReminderModel? = null,
    var customerCategory: CustomerCategory = CustomerCategory.PERSONAL,
    var lastUpdateDate: String? = null,
    var shaValue: String? = null,
    var countryData: Country? = null
) : BusinessObject, Serializable {

    /**
     * The password typed at login, kept for the session only; it is never stored or sent with the
     * account.
     */
    @Transient
    var password: String? = null

    /**
     * Set when the push token stored on the account is not the device's one.
     */
    var isNeedsPushTokenUpdate: Boolean = false

    /** The references of the payment service providers the account pays with by default. */
    var defaultPspReference: List<String>? = null

    /** The id the back end knows the account by in its paths. */
    val customerId: String
        get() = uuid

    /**
     * The state the customer lives in, for the countries whose addresses name one.
     */
    var stateOfResidence: USState? = null
        private set

    val mpp: MppReminderModel?
        get() = mppReminderModel

    // The reminder settings of the account, read from its MPP block (all off without one).
    val isReminderPush: Boolean
        get() = mppReminderModel?.reminderPush ?: false
    val isSMSReminder: Boolean
        get() = mppReminderModel?.reminderSms ?: false
    val isEmailReminder: Boolean
        get() = mppReminderModel?.reminderEmail ?: false
    val isConfirmationEmail: Boolean
        get() = mppReminderModel?.confirmtionEmail ?: false
    val isAcknowledgeSMS: Boolean
        get() = mppReminderModel?.ackAfterPayments ?: false
    val isAcceptOffersEmail: Boolean
        get() = mppReminderModel?.acceptOffersEmail ?: false
    val reminderDelayHourlyPush: DateHolder?
        get() = mppReminderModel?.reminderDelayHourly
    val reminderDelayLongTermPush: DateHolder?
        get() = mppReminderModel?.reminderDelayLongTerm

    val favouriteCountryCode: String?
        get() = person.favouriteCountry

    var organization: CompanyModel?
        get() = company
        set(value) {
            company = value
        }

    /**
     * A customer who may not edit vehicles can only change the default one.
     */
    val isOnlyEditDefaultVehicle: Boolean
        get() = !person.canEditVehicle

    val isEmployee: Boolean
        get() = customerCategory == CustomerCategory.EMPLOYEE

    var language: String?
        get() = person.language
        set(value) {
            person.language = value
        }

    /**
     * The document of the accepted condition of this type, null when it was not accepted.
     */
    fun getConditionLink(type: ConditionType): String? =
        conditionsAccepted?.conditions?.firstOrNull { it.className == type.toString() }?.uri

    fun updateEmail(email: String) {
        person.email = email
    }

    fun updatePhone(phone: String?) {
        person.telephone = phone
    }

    /**
     * The number the SMS reminders go to.
     */
    fun updatePhoneReminder(phone: String?) {
        (mppReminderModel ?: MppReminderModel().also { mppReminderModel = it }).phoneSMS = phone
    }

    fun updateStateOfResidence(state: USState?) {
        stateOfResidence = state
        person.address?.province = state?.twoLettersAbbreviation
    }

    val category: CustomerCategory
        get() = customerCategory

    /**
     * The user signs in with the number of a P-card: the login is neither the email, the phone
     * number nor a generated 32-character id.
     */
    val isUserLoggedViaPCardNumber: Boolean
        get() = login.length != 32 && login != person.email &&
                login.filter(Char::isDigit) != person.telephone?.filter(Char::isDigit)

    /**
     * The customer's country asks for the phone to be verified after registration (employees and
     * members excepted) and the phone is not verified yet.
     */
    fun isPhoneVerificationRequired(): Boolean =
        MigrationUtils.getPhoneVerificationTrigger(this) == "afterRegistration" &&
                customerCategory != CustomerCategory.EMPLOYEE && customerCategory != CustomerCategory.MEMBER &&
                person.telephoneStatus != "verified"

    /** A copy whose person and addresses can be changed without changing this customer. */
    fun clone(): CustomerModel =
        copy(person = person.copy(address = person.address?.copy(), deliverAddress = person.deliverAddress?.copy()))
            .also {
                it.password = password
                it.isNeedsPushTokenUpdate = isNeedsPushTokenUpdate
                it.stateOfResidence = stateOfResidence
                it.defaultUserTypeCategory = defaultUserTypeCategory
            }

    val email: String
        get() = person.email

    /** The customer's language, else the language the app shows. */
    fun getLanguage(context: Context): String =
        language ?: context.resources.configuration.locales[0].language

    // The personal data screen's fields: the person's names and postal address.
    val firstName: String?
        get() = person.firstName
    val lastName: String?
        get() = person.lastName
    val streetNumber: String?
        get() = person.address?.streetNumber
    val street: String?
        get() = person.address?.streetName
    val postalCode: String?
        get() = person.address?.postCode
    val cityOfResidence: String?
        get() = person.address?.city
    val countryOfResidence: String?
        get() = person.address?.country

    private val address: AddressModel
        get() = person.address ?: AddressModel().also { person.address = it }

    fun updateFirstName(firstName: String?) {
        person.firstName = firstName
    }

    fun updateLastName(lastName: String?) {
        person.lastName = lastName
    }

    fun updateStreetNumber(streetNumber: String?) {
        address.streetNumber = streetNumber
    }

    fun updateStreet(street: String?) {
        address.streetName = street
    }

    fun updatePostalCode(postalCode: String?) {
        address.postCode = postalCode
    }

    fun updateCityOfResidence(city: String?) {
        address.city = city
    }

    fun updateCountryOfResidence(country: String?) {
        address.country = country
    }

    /** The resident or visitor rate the customer parks with by default, when one was chosen. */
    var defaultUserTypeCategory: UserTypeCategory? = null

    val isAcceptOffersPush: Boolean
        get() = mppReminderModel?.acceptOffersPush ?: false
    val isReminderRecurrentPush: Boolean?
        get() = mppReminderModel?.reminderRecurrentPush
    val reminderRecurrentHourlyPush: DateHolder?
        get() = mppReminderModel?.reminderRecurrentHourly

    /** The saved e-mail settings, as a new object the notifications screen may change. */
    val emailNotificationsChanges: ChannelChanges
        get() = ChannelChanges(isEmailReminder, isConfirmationEmail)

    /** The saved SMS settings, as a new object the notifications screen may change. */
    val smsNotificationsChanges: ChannelChanges
        get() = ChannelChanges(isSMSReminder, isAcknowledgeSMS)
}
