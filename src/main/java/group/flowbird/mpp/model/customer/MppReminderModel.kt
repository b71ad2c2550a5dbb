package group.flowbird.mpp.model.customer

import group.flowbird.mpp.model.DateHolder
import java.io.Serializable

/**
 * Reminder and notification settings of the account (the MPP block). isEnabled tells whether the
 * block was sent with its offers setting.
 */
data class MppReminderModel(
    var ackAfterPayments: Boolean = true,
    var reminderSms: Boolean = true,
    var reminderPush: Boolean = true,
    var reminderEmail: Boolean = true,
    var phoneSMS: String? = null,
    var acceptOffersSms: Boolean = true,
    var acceptOffersEmail: Boolean = false,
    var confirmtionEmail: Boolean = true,
    var reminderDelayHourly: DateHolder? = null,
    var reminderDelayLongTerm: DateHolder? = null,
    var isEnabled: Boolean = false
) : Serializable {
    val isReminderPush: Boolean
        get() = reminderPush

    var acceptOffersPush: Boolean = false
    var reminderRecurrentPush: Boolean? = null
    var reminderRecurrentHourly: DateHolder? = null

    // The saved settings, as the notifications screen compares them with its controls.
    val isReminderSMS: Boolean
        get() = reminderSms
    val isAckAfterPaymentsSMS: Boolean
        get() = ackAfterPayments
    val isConfirmationEmail: Boolean
        get() = confirmtionEmail
    val isReminderEmail: Boolean
        get() = reminderEmail

    /**
     * True when at least one reminder channel is on.
     */
    val remindersTurnedOn: Boolean
        get() = reminderPush || reminderSms || reminderEmail
}
