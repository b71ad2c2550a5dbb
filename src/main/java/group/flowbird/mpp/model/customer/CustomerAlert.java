/*
 * Mirrors a customer's alert and reminder preferences held as spans inside a DOM element, keeping
 * each value next to the Element that carries it. The two-argument setters only record a value and
 * its element and never touch the document. The update methods change a value and write it into
 * the document, creating a span with a matching itemprop under the entry point when no element was
 * recorded. Any update that has to create a span needs setEntryPoint to have been called first,
 * otherwise it throws NullPointerException.
 */
package group.flowbird.mpp.model.customer;

import group.flowbird.mpp.model.DateHolder;

import org.w3c.dom.Element;

public class CustomerAlert {

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    // Properties
    private Element entryPoint;
    /**
     * Each property is a pair: the value and the Element holding it, or null when no element was
     * recorded. A null element is what makes the matching update method create and append a new
     * span.
     */
    private boolean acceptOffersEmail;
    private Element acceptOffersEmailElement;
    private boolean acceptOffersSMS;
    private Element acceptOffersSMSElement;
    private boolean ackSmsAfterPayments;
    private Element ackSmsAfterPaymentsElement;
    private boolean confirmationEmail;
    private Element confirmationEmailElement;
    private String phoneNumberForReminder;
    private Element phoneNumberForReminderElement;
    /**
     * The delays are DateHolder objects. updateHourlyDelay sets only the minute, and
     * updateLTTDelay sets only day and hour, leaving other DateHolder fields as they were.
     */
    private DateHolder reminderDelayHourly;
    private Element reminderDelayHourlyElement;
    private DateHolder reminderDelayLongTerm;
    private Element reminderDelayLongTermElement;
    private boolean reminderExternalNotification;
    private Element reminderExternalNotificationElement;
    private boolean reminderEmail;
    private Element reminderEmailElement;
    private boolean reminderPush;
    private Element reminderPushElement;
    private boolean reminderSMS;
    private Element reminderSMSElement;

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public Element getEntryPoint() {
        return entryPoint;
    }

    public String getPhoneNumberForReminder() {
        return phoneNumberForReminder;
    }

    public DateHolder getReminderDelayHourly() {
        return reminderDelayHourly;
    }

    public DateHolder getReminderDelayLongTerm() {
        return reminderDelayLongTerm;
    }

    /**
     * Apart from the entry point, this is the only element exposed by a getter; the other elements
     * stay inside this object.
     */
    public Element getReminderExternalNotificationElement() {
        return reminderExternalNotificationElement;
    }

    public boolean isAcceptOffersEmail() {
        return acceptOffersEmail;
    }

    public boolean isAcceptOffersSMS() {
        return acceptOffersSMS;
    }

    public boolean isAckSmsAfterPayments() {
        return ackSmsAfterPayments;
    }

    public boolean isConfirmationEmail() {
        return confirmationEmail;
    }

    public boolean isReminderEmail() {
        return reminderEmail;
    }

    public boolean isReminderExternalNotification() {
        return reminderExternalNotification;
    }

    public boolean isReminderPush() {
        return reminderPush;
    }

    public boolean isReminderSMS() {
        return reminderSMS;
    }

    /**
     * Stores the value and element without touching the document. The element may be null, and
     * then the next updateAcceptOffersEmail appends a new span.
     */
    public void setAcceptOffersEmail(boolean acceptOffersEmail, Element acceptOffersEmailElement) {
        this.acceptOffersEmail = acceptOffersEmail;
        this.acceptOffersEmailElement = acceptOffersEmailElement;
    }

    public void setAcceptOffersSMS(boolean acceptOffersSMS, Element acceptOffersSMSElement) {
        this.acceptOffersSMS = acceptOffersSMS;
        this.acceptOffersSMSElement = acceptOffersSMSElement;
    }

    public void setAckSmsAfterPayments(boolean ackSmsAfterPayments, Element ackSmsAfterPaymentsElement) {
        this.ackSmsAfterPayments = ackSmsAfterPayments;
        this.ackSmsAfterPaymentsElement = ackSmsAfterPaymentsElement;
    }

    public void setConfirmationEmail(boolean confirmationEmail, Element confirmationEmailElement) {
        this.confirmationEmail = confirmationEmail;
        this.confirmationEmailElement = confirmationEmailElement;
    }

    /**
     * New spans are created in this element's owner document and appended to it, so it must be set
     * before any update call that has to create one.
     */
    public void setEntryPoint(Element entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setPhoneNumberForReminder(String phoneNumberForReminder, Element phoneNumberForReminderElement) {
        this.phoneNumberForReminder = phoneNumberForReminder;
        this.phoneNumberForReminderElement = phoneNumberForReminderElement;
    }

    /**
     * Keeps the DateHolder it is given, so a later updateHourlyDelay changes that same object.
     */
    public void setReminderDelayHourly(DateHolder reminderDelayHourly, Element reminderDelayHourlyElement) {
        this.reminderDelayHourly = reminderDelayHourly;
        this.reminderDelayHourlyElement = reminderDelayHourlyElement;
    }

    public void setReminderDelayLongTerm(DateHolder reminderDelayLongTerm, Element reminderDelayLongTermElement) {
        this.reminderDelayLongTerm = reminderDelayLongTerm;
        this.reminderDelayLongTermElement = reminderDelayLongTermElement;
    }

    public void setReminderEmail(boolean reminderEmail, Element reminderEmailElement) {
        this.reminderEmail = reminderEmail;
        this.reminderEmailElement = reminderEmailElement;
    }

    public void setReminderExternalNotification(boolean reminderExternalNotification,
            Element reminderExternalNotificationElement) {
        this.reminderExternalNotification = reminderExternalNotification;
        this.reminderExternalNotificationElement = reminderExternalNotificationElement;
    }

    public void setReminderPush(boolean reminderPush, Element reminderPushElement) {
        this.reminderPush = reminderPush;
        this.reminderPushElement = reminderPushElement;
    }

    public void setReminderSMS(boolean reminderSMS, Element reminderSMSElement) {
        this.reminderSMS = reminderSMS;
        this.reminderSMSElement = reminderSMSElement;
    }

    public void updateAcceptOffersEmail(boolean acceptOffersEmail) {
        // The span is created lazily and appended as the last child of the entry point, with an
        // itemprop naming the property. An existing element is reused in place and never moved.
        if (acceptOffersEmailElement == null) {
            acceptOffersEmailElement = entryPoint.getOwnerDocument().createElement("span");
            acceptOffersEmailElement.setAttribute("itemprop", "isAcceptOffersEmail");
            entryPoint.appendChild(acceptOffersEmailElement);
        }
        // Field and text are updated together. setTextContent replaces any children of the span
        // with a single text of "true" or "false".
        this.acceptOffersEmail = acceptOffersEmail;
        acceptOffersEmailElement.setTextContent(String.valueOf(acceptOffersEmail));
    }

    public void updateAcceptOffersSMS(boolean acceptOffersSMS) {
        if (acceptOffersSMSElement == null) {
            acceptOffersSMSElement = entryPoint.getOwnerDocument().createElement("span");
            acceptOffersSMSElement.setAttribute("itemprop", "isAcceptOffersSMS");
            entryPoint.appendChild(acceptOffersSMSElement);
        }
        this.acceptOffersSMS = acceptOffersSMS;
        acceptOffersSMSElement.setTextContent(String.valueOf(acceptOffersSMS));
    }

    public void updateAckSmsAfterPayments(boolean ackSmsAfterPayments) {
        if (ackSmsAfterPaymentsElement == null) {
            ackSmsAfterPaymentsElement = entryPoint.getOwnerDocument().createElement("span");
            // The itemprop written here, isAckAfterPaymentsSMS, does not follow the field name,
            // and several other update methods do the same. When changing markup, check the
            // attribute string rather than the method name.
            ackSmsAfterPaymentsElement.setAttribute("itemprop", "isAckAfterPaymentsSMS");
            entryPoint.appendChild(ackSmsAfterPaymentsElement);
        }
        this.ackSmsAfterPayments = ackSmsAfterPayments;
        ackSmsAfterPaymentsElement.setTextContent(String.valueOf(ackSmsAfterPayments));
    }

    public void updateConfirmationEmail(boolean confirmationEmail) {
        if (confirmationEmailElement == null) {
            confirmationEmailElement = entryPoint.getOwnerDocument().createElement("span");
            confirmationEmailElement.setAttribute("itemprop", "isConfirmationEmail");
            entryPoint.appendChild(confirmationEmailElement);
        }
        this.confirmationEmail = confirmationEmail;
        // Boolean.valueOf(...).toString() gives the same "true" or "false" text as the
        // String.valueOf used by the other flags.
        confirmationEmailElement.setTextContent(Boolean.valueOf(confirmationEmail).toString());
    }

    /**
     * Writes the reminderExternalNotification field and a span whose itemprop is
     * isExternalTicketNotification.
     */
    public void updateExternalNotification(boolean reminderExternalNotification) {
        if (reminderExternalNotificationElement == null) {
            reminderExternalNotificationElement = entryPoint.getOwnerDocument().createElement("span");
            reminderExternalNotificationElement.setAttribute("itemprop", "isExternalTicketNotification");
            entryPoint.appendChild(reminderExternalNotificationElement);
        }
        this.reminderExternalNotification = reminderExternalNotification;
        reminderExternalNotificationElement.setTextContent(String.valueOf(reminderExternalNotification));
    }

    public void updateHourlyDelay(int minute) {
        if (reminderDelayHourlyElement == null) {
            reminderDelayHourlyElement = entryPoint.getOwnerDocument().createElement("span");
            reminderDelayHourlyElement.setAttribute("itemprop", "reminderDelayHourly");
            entryPoint.appendChild(reminderDelayHourlyElement);
        }
        // A missing DateHolder is created here, so the minute can be stored even when no hourly
        // delay was recorded. Only the minute is set; other fields of the holder keep their
        // defaults or earlier values.
        if (reminderDelayHourly == null) {
            reminderDelayHourly = new DateHolder();
        }
        reminderDelayHourly.setMinute(minute);
        // Writes an ISO 8601 duration in minutes: 30 gives "PT30M", and 90 gives "PT90M" with no
        // carry into hours. A negative value such as -5 goes through unchecked as "PT-5M".
        reminderDelayHourlyElement.setTextContent("PT" + minute + "M");

    }

    public void updateLTTDelay(int day, int hour) {
        if (reminderDelayLongTermElement == null) {
            reminderDelayLongTermElement = entryPoint.getOwnerDocument().createElement("span");
            reminderDelayLongTermElement.setAttribute("itemprop", "reminderDelayLongTerm");
            entryPoint.appendChild(reminderDelayLongTermElement);
        }
        if (reminderDelayLongTerm == null) {
            reminderDelayLongTerm = new DateHolder();
        }
        // Hour is set before day on the reused or new holder. Any minute it holds is left
        // untouched and is not written out below.
        reminderDelayLongTerm.setHour(hour);
        reminderDelayLongTerm.setDay(day);
        // Builds a day-and-hour ISO 8601 duration: day 2 and hour 5 give "P2DT5H". Day 0 and hour
        // 0 give "P0DT0H", because zero parts are not dropped.
        reminderDelayLongTermElement.setTextContent("P" + day + "DT" + hour + "H");
    }

    public void updatePhoneNumberForReminder(String phoneNumberForReminder) {
        if (phoneNumberForReminderElement == null) {
            phoneNumberForReminderElement = entryPoint.getOwnerDocument().createElement("span");
            phoneNumberForReminderElement.setAttribute("itemprop", "phoneSMS");
            entryPoint.appendChild(phoneNumberForReminderElement);
        }
        // The number is stored and written exactly as given, with no format or null check.
        this.phoneNumberForReminder = phoneNumberForReminder;
        phoneNumberForReminderElement.setTextContent(phoneNumberForReminder);
    }

    /**
     * Follows the same create-once-then-write pattern as the other flags. A second call reuses the
     * span created by the first rather than appending another.
     */
    public void updateReminderEmail(boolean reminderEmail) {
        if (reminderEmailElement == null) {
            reminderEmailElement = entryPoint.getOwnerDocument().createElement("span");
            reminderEmailElement.setAttribute("itemprop", "isReminderEmail");
            entryPoint.appendChild(reminderEmailElement);
        }
        this.reminderEmail = reminderEmail;
        reminderEmailElement.setTextContent(String.valueOf(reminderEmail));
    }

    public void updateReminderPush(boolean reminderPush) {
        if (reminderPushElement == null) {
            reminderPushElement = entryPoint.getOwnerDocument().createElement("span");
            reminderPushElement.setAttribute("itemprop", "isReminderPush");
            entryPoint.appendChild(reminderPushElement);
        }
        this.reminderPush = reminderPush;
        reminderPushElement.setTextContent(String.valueOf(reminderPush));
    }

    public void updateReminderSMS(boolean reminderSMS) {
        if (reminderSMSElement == null) {
            reminderSMSElement = entryPoint.getOwnerDocument().createElement("span");
            // The itemprop is isSMSReminder, which puts the words in the reverse order of the
            // field name reminderSMS.
            reminderSMSElement.setAttribute("itemprop", "isSMSReminder");
            entryPoint.appendChild(reminderSMSElement);
        }
        this.reminderSMS = reminderSMS;
        reminderSMSElement.setTextContent(String.valueOf(reminderSMS));
    }

}
