/*
 * Holds a customer's alert preferences as XML-backed elements and exposes them as plain Booleans,
 * a phone string and reminder-delay holders. Each Boolean property reads and writes the value of a
 * BooleanPropElement built with its XML name and a false default, so the element stays the only
 * store of that flag. The phone number and the two reminder delays are nullable. The update
 * methods create a delay element with a fresh DateHolder on first use and then set its time, while
 * setReminderDelay replaces or clears an element outright.
 */
package group.flowbird.mpp.model.customer

import android.text.TextUtils
import group.flowbird.mpp.model.DateHolder
import group.flowbird.mpp.model.xml.AlertDelayElement
import group.flowbird.mpp.model.xml.BooleanPropElement
import group.flowbird.mpp.model.xml.XmlSpanElement

/**
 * As a data class, equals, hashCode and copy are derived from these constructor properties, which
 * are the element objects rather than the Boolean values.
 */
data class AlertModel(

        private val isReminderSMS : BooleanPropElement = BooleanPropElement("isSMSReminder", false),
        private val isReminderExternalNotification : BooleanPropElement = BooleanPropElement("isExternalTicketNotification", false),
        private val isReminderPush: BooleanPropElement = BooleanPropElement("isReminderPush", false),
        private val isConfirmationEmail: BooleanPropElement = BooleanPropElement("isConfirmationEmail", false),
        private val isAckSmsAfterPayments: BooleanPropElement = BooleanPropElement("isAckAfterPaymentsSMS", false),
        private val acceptOffersSMS: BooleanPropElement = BooleanPropElement("isAcceptOffersSMS", false),
        private val acceptOffersEmail: BooleanPropElement = BooleanPropElement("isAcceptOffersEmail", false),
        private val isReminderEmail: BooleanPropElement = BooleanPropElement("isReminderEmail", false),

        private var smsPhoneNumber: XmlSpanElement? = null,

        private var reminderDelayHourly: AlertDelayElement ?= null,
        private var reminderDelayLongTerm: AlertDelayElement ?= null
) {

    //region getters/setters
    var isSMSReminder: Boolean
        get()  = isReminderSMS.value
        set(remind) { isReminderSMS.value = remind }

    var isExternalNotificationReminder : Boolean
        get()  = isReminderExternalNotification.value
        set(remind) { isReminderExternalNotification.value = remind }

    var isPushReminder : Boolean
        get()  = isReminderPush.value
        set(remind) { isReminderPush.value = remind }

    var isEmailConfirmation : Boolean
        get()  = isConfirmationEmail.value
        set(remind) { isConfirmationEmail.value = remind }

    var isEmailReminder: Boolean
        get() = isReminderEmail.value
        set(remind) { isReminderEmail.value = remind }

    // Plain functions, since the element property already uses this name
    fun isAckSmsAfterPayments() = isAckSmsAfterPayments.value

    fun setAckSmsAfterPayments(remind: Boolean) { isAckSmsAfterPayments.value = remind }

    var isAcceptOffersSMS : Boolean
        get() = acceptOffersSMS.value
        set(remind) {acceptOffersSMS.value = remind }
    var isAcceptOffersEmail : Boolean
        get() = acceptOffersEmail.value
        set(remind) {acceptOffersEmail.value = remind }

    /**
     * The cast throws a ClassCastException if subElements holds anything other than a String or
     * null; a missing element yields null.
     */
    fun getSmsPhoneNumber(): String? = smsPhoneNumber?.subElements as String?

    fun setSmsPhoneNumber(phoneNum: String?){
        // Null and empty input both clear the element, so setSmsPhoneNumber("") makes
        // getSmsPhoneNumber() return null rather than an empty string.
        if(TextUtils.isEmpty(phoneNum))
            smsPhoneNumber = null
        else
            smsPhoneNumber = XmlSpanElement(name = "phoneSMS", subElements = phoneNum)
    }

    /**
     * reminderDelayHourly
     */
    fun updateHourlyDelay(minutes: Int) {
        // Only minutes is passed here; days and hours stay null for the hourly delay.
        updateReminderDelay(null, null, minutes, AlertDelayType.HOURLY)
    }

    val hourlyReminderDelay : DateHolder?
        get() = reminderDelayHourly?.dateHolder
    /**
     * reminderDelayLongTerm
     */
    fun updateLTTDelay(days: Int, hours: Int){
        // Minutes stays null here; the long-term delay is set from days and hours only.
        updateReminderDelay(days, hours, null, AlertDelayType.LONG_TERM)
    }

    val longTermReminderDelay : DateHolder?
        get() = reminderDelayLongTerm?.dateHolder

    //endregion


    private fun updateReminderDelay(days: Int? = null, hours: Int? = null, minutes: Int? = null, delayType: AlertDelayType){
        when(delayType){
            AlertDelayType.HOURLY -> {
                if(reminderDelayHourly == null)
                    // The first update creates the element around an empty DateHolder. Later
                    // updates reuse that same element and only call setTime on it.
                    reminderDelayHourly = AlertDelayElement( dateHolder = DateHolder(), delayType = delayType)
                // The safe call is needed because a mutable property cannot be smart-cast after
                // the null check.
                reminderDelayHourly?.setTime(minutes = minutes)
            }
            AlertDelayType.LONG_TERM -> {
                if(reminderDelayLongTerm == null)
                    reminderDelayLongTerm = AlertDelayElement( dateHolder = DateHolder(), delayType = delayType)
                reminderDelayLongTerm?.setTime(days, hours)
            }
        }
    }

    /**
     *  Sets delay time.
     *  @param dateHolder holder of the delay; null clears it
     *  @param delayType HOURLY or LongTerm
     */
    fun setReminderDelay(dateHolder: DateHolder?, delayType: AlertDelayType){
        when(delayType){
            AlertDelayType.HOURLY -> {
                // A null holder clears the hourly delay. Otherwise a new element wraps the given
                // holder and discards any previous element.
                reminderDelayHourly = dateHolder?.let { AlertDelayElement(dateHolder = it, delayType = delayType) }
            }
            AlertDelayType.LONG_TERM -> {
                reminderDelayLongTerm = dateHolder?.let { AlertDelayElement( dateHolder = it, delayType = delayType) }
            }
        }
    }
}
