/*
 * Mirrors a payment account that was read from an XML document, keeping each field's value
 * together with the DOM element it came from, and for the customer id also its href attribute. The
 * set methods record a value and its node. The update methods change the cached value and write
 * the new text straight into that node, so the held document changes in place. Each update method
 * writes to the node stored by its matching setter, so that setter has to run first. The expiry
 * date is kept only while the UI parameters from the injected manager enable card expiry
 * visibility.
 */
package group.flowbird.mpp.model.customer;

import group.flowbird.mpp.ApplicationParkeon;
import group.flowbird.mpp.reimpl.webservices.BusinessObject;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Inject;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UpdatePaymentAccount implements BusinessObject{

    /**
     * For each field, both its value and its element are kept,
     * so that an update changes only that element in the document.
     */

    @Inject
    DynamicUiParamsManager dynamicUiParamsManager;

    private String cardType;
    private Element cardTypeElement;

    private String customerId;
    private Element customerIdElement;
    /**
     * The href attribute node of the customer id element; updateCustomerId writes the id into it
     * as well as into the element's text.
     */
    private Attr customerIdAttribute;

    private boolean isDefault;
    private Element isDefaultElement;

    private String email;
    private Element emailElement;

    private String expiryDate;
    private Element expiryDateElement;

    private String label;
    private Element labelElement;

    private String maskedPan;
    private Element maskedPanElement;

    private String newToken;
    private Element newTokenElement;

    private String paymentSystem;
    private Element paymentSystemElement;

    private String sendMail;
    private Element sendMailElement;

    private String token;
    private Element tokenElement;

    private String type;
    private Element typeElement;

    private String uid;
    private Element uidElement;


    /**
     * Only stored and returned here; no method in this class reads or edits it.
     */
    private Document mDocument;


    public UpdatePaymentAccount() {
        // Injection runs in the constructor, so dynamicUiParamsManager is set before setExpiryDate
        // or updateExpireDate can consult it.
        ApplicationParkeon.getRootComponent().inject(this);
    }


    /*
        Getters
     */

    public String getCardType() {
        return cardType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Document getDocument() {
        return mDocument;
    }

    public String getEmail() {
        return email;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public String getToken() {
        return token;
    }

    /*
        Setters
    */

    public void setCardType(String cardType, Element cardTypeElement) {
        this.cardType = cardType;
        this.cardTypeElement = cardTypeElement;
    }

    public void setCustomerId(String customerId, Element customerIdElement) {
        this.customerId = customerId;
        this.customerIdElement = customerIdElement;
        // The element must carry an href attribute, and the id is written into it at once, so the
        // attribute and the cached value agree from the start.
        customerIdAttribute = customerIdElement.getAttributeNode("href");
        customerIdAttribute.setTextContent(customerId);
    }

    public void setDefault(boolean aDefault, Element isDefaultElement) {
        isDefault = aDefault;
        this.isDefaultElement = isDefaultElement;
    }

    public void setDocument(Document mDocument) {
        this.mDocument = mDocument;
    }

    public void setEmail(String email, Element emailElement) {
        this.email = email;
        this.emailElement = emailElement;
    }

    public void setExpiryDate(String expiryDate, Element expiryDateElement) {
        // When visibility is disabled, both the value and the element stay null, so getExpiryDate
        // returns null.
        if (dynamicUiParamsManager.retrieveUiParams().isCardExpiryDateVisibilityEnabled()) {
            this.expiryDate = expiryDate;
            this.expiryDateElement = expiryDateElement;
        }
    }

    public void setLabel(String label, Element labelElement) {
        this.label = label;
        this.labelElement = labelElement;
    }

    public void setMaskedPan(String maskedPan, Element maskedPanElement) {
        this.maskedPan = maskedPan;
        this.maskedPanElement = maskedPanElement;
    }

    public void setNewToken(String newToken, Element newTokenElement) {
        this.newToken = newToken;
        this.newTokenElement = newTokenElement;
    }

    public void setPaymentSystem(String paymentSystem, Element paymentSystemElement) {
        this.paymentSystem = paymentSystem;
        this.paymentSystemElement = paymentSystemElement;
    }

    public void setSendMail(String sendMail, Element sendMailElement) {
        this.sendMail = sendMail;
        this.sendMailElement = sendMailElement;
    }

    public void setToken(String token, Element tokenElement) {
        this.token = token;
        this.tokenElement = tokenElement;
    }

    public void setType(String type, Element typeElement) {
        this.type = type;
        this.typeElement = typeElement;
    }

    public void setUid(String uid, Element uidElement) {
        this.uid = uid;
        this.uidElement = uidElement;
    }

    /*
        Update Values
     */

    public void updateCardType(String cardType) {
        this.cardType = cardType;
        // setTextContent replaces all children of the element with a single text node holding the
        // new value; the update methods below rely on the same call.
        this.cardTypeElement.setTextContent(cardType);
    }

    public void updateCustomerId(String customerId) {
        this.customerId = customerId;
        this.customerIdElement.setTextContent(customerId);
        // The id lands in two places: the element's text and its href attribute value.
        this.customerIdAttribute.setTextContent(customerId);
    }

    public void updateDefault(boolean aDefault) {
        isDefault = aDefault;
        // String.valueOf writes the flag as "true" or "false".
        this.isDefaultElement.setTextContent(String.valueOf(aDefault));
    }

    public void updateExpireDate(String expiryDate) {
        // The setting is read again here, so the update is skipped whenever visibility is disabled
        // at the time of the call.
        if (dynamicUiParamsManager.retrieveUiParams().isCardExpiryDateVisibilityEnabled()) {
            this.expiryDate = expiryDate;
            this.expiryDateElement.setTextContent(expiryDate);
        }
    }

    public void updateLabel(String label) {
        this.label = label;
        this.labelElement.setTextContent(label);
    }

    public void updateMaskedPAN(String maskedPan) {
        this.maskedPan = maskedPan;
        this.maskedPanElement.setTextContent(maskedPan);
    }

    /**
     * Stores the given string as the email and writes it into the email element.
     */
    public void updateName(String email) {
        this.email = email;
        this.emailElement.setTextContent(email);
    }

    public void updateNewToken(String newToken)  {
        this.newToken = newToken;
        this.newTokenElement.setTextContent(newToken);
    }

    public void updatePaymentSystem(String paymentSystem) {
        this.paymentSystem = paymentSystem;
        this.paymentSystemElement.setTextContent(paymentSystem);
    }

    public void updateSendMail(boolean sendMail) {
        // The flag is kept in its string form, "true" or "false", matching the String that
        // setSendMail accepts.
        this.sendMail = String.valueOf(sendMail);
        this.sendMailElement.setTextContent(this.sendMail);
    }

    public void updateToken(String token)  {
        this.token = token;
        this.tokenElement.setTextContent(token);
    }

    public void updateType(String type) {
        this.type = type;
        this.typeElement.setTextContent(type);
    }

    public void updateUid(String uid) {
        this.uid = uid;
        this.uidElement.setTextContent(uid);
    }
}
