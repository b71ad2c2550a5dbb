/*
 * Holds one parking order confirmation as a mutable, serializable model. Most amounts are kept as
 * strings, timings as Date or DateHolder values, and payment modes as a list built from a
 * comma-separated string. The alert, alert proposal, park facility and payment method DOM elements
 * are held in transient fields, so they are lost on serialization while the id and price strings
 * copied from the alerts are kept. The remove methods detach those elements from the DOM tree they
 * belong to. getEmailBody reads the car, area, POS, tariff, time, duration and amount fields to
 * build a plain-text summary for sharing.
 */
package group.flowbird.mpp.model.order;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import group.flowbird.mpp.R;
import group.flowbird.mpp.data.OrderAddOn;
import group.flowbird.mpp.enumeration.PaymentMode;
import group.flowbird.mpp.enumeration.PrepaymentOrderStatus;
import group.flowbird.mpp.enumeration.ProductType;
import group.flowbird.mpp.enumeration.TicketMode;
import group.flowbird.mpp.model.Area;
import group.flowbird.mpp.model.DateHolder;
import group.flowbird.mpp.model.NoteCategory;
import group.flowbird.mpp.model.customer.Car;
import group.flowbird.mpp.model.customer.PaymentMethod;
import group.flowbird.mpp.reimpl.webservices.BusinessObject;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.ParkeonUtils;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OrderConfirmation extends OrderAddOn implements ConfirmationModel, BusinessObject, Serializable {

    /**
     * Keeping this value fixed lets earlier serialized instances still load after compatible field
     * changes; changing it makes them fail to deserialize.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 8087934305451089466L;

    private String mId;
    private String mArriveID;
    private String mAmount;

    private Area mArea;

    private String mSpace;

    private ArrayList<PaymentMode> paymentModes = new ArrayList<>();

    private String mProductName;
    private String mProdutRealName;

    /**
     * Public raw date strings that no method here reads or writes; they are not kept in step with
     * mBeginningDate or mEndingDate.
     */
    public String beginningDateRaw;
    public String endingDateRaw;

    private String mProductTypeName;
    /**
     * Defaults to HOURLY until setProductType runs; getEmailBody compares this against START_STOP
     * to choose which duration it prints.
     */
    private ProductType mProductType = ProductType.HOURLY;

    private String tariffLabel;

    private String tariffName;

    private String mStatus;
    private String mStatusLabel;

    private String note;
    private NoteCategory noteCategory;

    private String platform;

    private Transaction transaction;

    private String parkingAmount;
    private String parkingRefund;
    private String mTotalRefund;
    private String totalAmount;

    private String consumedAmount;
    private String additionsAmount;

    private String newServiceFeeAmount;
    private String serviceFeeAmount;

    /**
     * Transient, so it is null after deserialization; the same holds for every Element field
     * below.
     */
    private transient Document mDocumentRef;

    private Date mBeginningDate;
    private Date mEndingDate;
    private Date mRealEndTime;

    private String timeZone;

    /**
     * Paired with mConfirmationAlertId and mConfirmationAlertPrice, which are copied out when the
     * element is set. Those strings survive serialization and removal, but the element does not.
     */
    private transient Element confirmationAlertElement;

    private String mConfirmationAlertId;
    private String mConfirmationAlertPrice;

    private DateHolder consumedTime;
    private DateHolder paidDateHolder;
    private DateHolder durationDateHolder;
    private DateHolder reduction;
    private DateHolder paidReduction;
    private DateHolder freeDateHolder;
    private DateHolder paidAndFreeDateHolder;
    private DateHolder newPaidDuration;

    /**
     * Detached and cleared by removeAlertProposal; no setter derives any other field from it.
     */
    private transient Element alertProposalsElement;
    private transient Element reminderAlertElement;

    private String mReminderAlertId;
    private String mReminderAlertPrice;
    private String reminderDelay;
    private Car mCar;
    private transient Element parkFacilityElement;
    private String city;
    private String country;
    private String parkFacility;
    private String posLabel;
    private String posAlternateName;

    /**
     * Stays null until the first addPaymentMethod call, so getPaymentMethods may return null.
     */
    private List<PaymentMethod> mPaymentMethods;
    private transient Element mPaymentMethodsElement;

    private String mUsertypeExpirationDate;
    private String mShopperResultUrl;

    private String confirmationTheme;
    private String theme;
    /**
     * Boxed so that null can mean "not set", as distinct from true or false.
     */
    private Boolean hidePos;

    private String currencyCode;
    /**
     * Assigned only by setCurrency, and only when the code is a valid ISO 4217 code; it stays null
     * until then.
     */
    private Currency mCurrency;

    private String prevSessionsTotalAmount;
    private Currency prepaymentCurrency;
    private List<String> prepaymentSteps;
    private String defaultPrepaymentStep;
    private PrepaymentOrderStatus prepaymentStatus;
    /**
     * Defaults to CREATE until setTicketMode replaces it.
     */
    private TicketMode ticketMode = TicketMode.CREATE;
    private String orderStatus = null;

    private String redeemCode;
    private String posAddress;

    @Nullable
    private Date specificPeriodStartTime;
    @Nullable
    private Date specificPeriodEndTime;
    @Nullable
    private String specificPeriodApplied;

    private String ticketId;

    private String posNumber;

    private String withdrawalMessage;

    /**
     * These primitive flags default to false until their setters run.
     */
    private boolean autoRenewal;
    private boolean isExtendable;
    private boolean isRenewable;
    private boolean endTimeChanged = false;
    private boolean fitPreAuthWarning = false;
    private boolean fpsActive;

    /**
     * Null until setBillingAccountId is called.
     */
    private String billingAccountId=null;
    private boolean isPRDBFailure;
    private boolean isPRDBRetrySuccess;

    private boolean suggestTokenization = false;

    public String getAdditionsAmount() {
        return additionsAmount;
    }

    public Element getAlertProposalsElement() {
        return alertProposalsElement;
    }

    @Override
    public String getAmount() {
        return mAmount;
    }

    public Area getArea() {
        return mArea;
    }

    public String getArriveID() {
        return mArriveID;
    }

    public Date getBeginningDate() {
        return mBeginningDate;
    }

    public String getBillingAccountId() {
        return billingAccountId;
    }

    public Car getCar() {
        return mCar;
    }

    @Override
    @Nullable
    public String getCity() {
        return city;
    }

    public Element getConfirmationAlertElement() {
        return confirmationAlertElement;
    }

    public String getConfirmationAlertId() {
        return mConfirmationAlertId;
    }

    public String getConfirmationAlertPrice() {
        return mConfirmationAlertPrice;
    }

    public String getConfirmationTheme() {
        return confirmationTheme;
    }

    public String getConsumedAmount() {
        return consumedAmount;
    }

    public DateHolder getConsumedTime() {
        return consumedTime;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public Currency getCurrency() {
        return mCurrency;
    }

    public String getDefaultPrepaymentStep() {
        return defaultPrepaymentStep;
    }

    public Document getDocumentRef() {
        return mDocumentRef;
    }

    @Nullable
    public DateHolder getDurationDateHolder() {
        return durationDateHolder;
    }

    /**
     * Removes the element from its parent node in the shared DOM tree and then drops the
     * reference. A second call does nothing. The copied alert id and price strings are left as
     * they were.
     */
    public void removeConfirmationAlert() {
        if (confirmationAlertElement != null) {
            confirmationAlertElement.getParentNode().removeChild(confirmationAlertElement);
            confirmationAlertElement = null;
        }
    }

    /**
     * Works like removeConfirmationAlert, but for the reminder alert; mReminderAlertId and
     * mReminderAlertPrice are kept.
     */
    public void removeReminderAlert() {
        if (reminderAlertElement != null) {
            reminderAlertElement.getParentNode().removeChild(reminderAlertElement);
            reminderAlertElement = null;
        }
    }

    /**
     * Detaches the alert proposals node from its parent and clears the field, so repeated calls
     * are no-ops.
     */
    public void removeAlertProposal() {
        if (alertProposalsElement != null) {
            alertProposalsElement.getParentNode().removeChild(alertProposalsElement);
            alertProposalsElement = null;
        }
    }

    //format the message that should be displayed to user when sharing ticket info over email, social network.. *********************************** [VERHICLE] - Modle voiture N1, plaque FR145LL [ZONE] - Zone coule - 414 Nombre dy bati mais pas affichable ps [STATIONNÉ DE] - 19h00 [JUSQU'À] - 20h00 [DURÉE CALCULÉ] - 1hr00 min ****************************************
    @Override
    @NotNull
    public String getEmailBody(Context context, Boolean isSessionTypeAndStartStop, UiParams params) {
        // Builds the summary in two starred blocks. The first holds the start date, the vehicle,
        // the zone and the tariff; the second holds the start and end times, the duration and the
        // amount. Each optional line is added only when its data or UI flag allows it.
        StringBuilder mMessage = new StringBuilder();
        mMessage.append("**********************************\n");
        mMessage.append(DateUtils.longTermTicketDateFormatDate(context, mBeginningDate));
        mMessage.append("\n");
        mMessage.append("**********************************\n");
        // With no car set, the vehicle line is left out entirely instead of being printed blank.
        if (mCar != null) {
            mMessage.append(appendEmailMsgFormatter(context, R.string.parkings_history_details_vehicule, mCar.getLabel(), mCar.getPlate(), null));
            mMessage.append("\n");
        }
        // A POS alternate name takes priority over the zone number. A missing area leaves the
        // label null in this branch.
        if (posAlternateName != null) {
            mMessage.append(appendEmailMsgFormatter(context, R.string.parkings_history_details_zone, city, mArea != null ? mArea.getLabel() : null, posAlternateName));
            mMessage.append("\n");
        } else {
            // With no alternate name and no area, no zone line is written at all.
            if (mArea != null) {
                // A null params object is treated the same as the POS number display being
                // switched off.
                if (params != null && params.isShowPosNumberEnabled()) {
                    mMessage.append(appendEmailMsgFormatter(context, R.string.parkings_history_details_zone, city, mArea.getLabel(), mArea.getZoneNumber()));
                    mMessage.append("\n");
                } else {
                    mMessage.append(appendEmailMsgFormatter(context, R.string.parkings_history_details_zone, city, mArea.getLabel(), null));
                    mMessage.append("\n");
                }
            }
        }
        // The tariff line prints mStatusLabel, not tariffLabel or tariffName, and appears only
        // when params is non-null and tariff visibility is on.
        if (params != null && params.isTarriffVisibility()) {
            mMessage.append(appendEmailMsgFormatter(context, R.string.parkings_history_details_selected_fare, mStatusLabel, null, null));
            mMessage.append("\n");
        }
        mMessage.append("**********************************\n\n");
        mMessage.append("**********************************\n");
        /* [STARTING TIME] - 4:00pm*/
        mMessage.append(
                appendEmailMsgFormatter(context, R.string.parkings_history_details_start_time_label,
                        DateUtils.longTermTicketDateFormatHistory(context, mBeginningDate, DateFormat.is24HourFormat(context)), null, null));
        mMessage.append("\n");
        /* [EXPIRATION TIME] - 10:00pm*/
        mMessage.append(
                appendEmailMsgFormatter(context, R.string.parkings_history_details_end_time_label,
                        DateUtils.longTermTicketDateFormatHistory(context, mEndingDate, DateFormat.is24HourFormat(context)), null, null));
        mMessage.append("\n");
        /* [BUY FOR] - 2hrs 30mins*/
        mMessage.append(context.getString(R.string.parkings_history_details_duration_label));
        mMessage.append(" ");
        // A null flag counts as false. For example, with the flag true and a START_STOP product,
        // consumedTime is printed. With the flag true and an HOURLY product, or with the flag
        // false, paidAndFreeDateHolder is printed if it is set, and durationDateHolder otherwise.
        if (isSessionTypeAndStartStop != null && isSessionTypeAndStartStop) {
            if (mProductType == ProductType.START_STOP) {
                mMessage.append(DateUtils.getShortNotEmptyDate(context, consumedTime));
            } else {
                mMessage.append(DateUtils.getShortNotEmptyDate(context, paidAndFreeDateHolder != null ? paidAndFreeDateHolder : durationDateHolder));
            }
        } else {
            mMessage.append(DateUtils.getShortNotEmptyDate(context, paidAndFreeDateHolder != null ? paidAndFreeDateHolder : durationDateHolder));
        }
        mMessage.append("\n");
        mMessage.append(context.getString(R.string.parkings_history_details_fares_label));
        mMessage.append(" ");
        // Formats mAmount with mCurrency, which is still null if setCurrency never got a valid
        // code.
        mMessage.append(ParkeonUtils.getFreeOrAmountLabel(context, mAmount, mCurrency));
        mMessage.append("\n");
        mMessage.append("**********************************");
        return mMessage.toString();
    }

    public Date getEndingDate() {
        return mEndingDate;
    }

    public DateHolder getFreeDateHolder() {
        return freeDateHolder;
    }

    @Nullable
    public Boolean getHidePos() {
        return hidePos;
    }

    public DateHolder getNewPaidDuration() {
        return newPaidDuration;
    }

    public String getNewServiceFeeAmount() {
        return newServiceFeeAmount;
    }

    @Override
    public String getNote() {
        return note;
    }

    public NoteCategory getNoteCategory() {
        // Returns PRIVATE while no category has been set, so callers never receive null here.
        if (noteCategory != null) {
            return noteCategory;
        } else {
            return NoteCategory.PRIVATE;
        }
    }

    /**
     * Get the order ID.
     * @return Order ID
     */
    @Override
    public String getOrderId() {
        return mId;
    }


    /**
     * This function return Order status.
     * @return String : return the order status.
     */
    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    @Nullable
    public DateHolder getPaidAndFreeDateHolder() {
        return paidAndFreeDateHolder;
    }

    public DateHolder getPaidDateHolder() {
        return paidDateHolder;
    }

    public DateHolder getPaidReduction() {
        return paidReduction;
    }

    @Override
    @Nullable
    public String getParkFacility() {
        return parkFacility;
    }

    public Element getParkFacilityElement() {
        return parkFacilityElement;
    }

    public String getParkingAmount() {
        return parkingAmount;
    }

    public String getParkingRefund() {
        return parkingRefund;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return mPaymentMethods;
    }

    public Element getPaymentMethodsElement() {
        return mPaymentMethodsElement;
    }

    public PaymentMethod getPaymentMethodsWithMissingTokenStatus() {
        // Scans in list order and returns the first method whose status is exactly
        // "missing_token". The comparison is case-sensitive, so "MISSING_TOKEN" does not match.
        // Returns null when no methods were added or none matches.
        if (mPaymentMethods != null) {
            for (PaymentMethod mPaymentMethod : mPaymentMethods) {
                final String paymentMethodStatus = mPaymentMethod.getStatus();
                if (paymentMethodStatus != null && paymentMethodStatus.equals("missing_token")) {
                    return mPaymentMethod;
                }
            }
        }
        return null;
    }

    @NotNull
    public ArrayList<PaymentMode> getPaymentModes() {
        // Returns the live list, not a copy, so changes made by callers change this order's
        // payment modes.
        return paymentModes;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPosAddress() {
        return posAddress;
    }

    @Nullable
    public String getPosAlternateName() {
        return posAlternateName;
    }

    public String getPosLabel() {
        return posLabel;
    }

    public String getPosNumber() {
        return posNumber;
    }

    public Currency getPrepaymentCurrency() {
        return prepaymentCurrency;
    }

    public PrepaymentOrderStatus getPrepaymentStatus() {
        return prepaymentStatus;
    }

    public List<String> getPrepaymentSteps() {
        return prepaymentSteps;
    }

    public String getPrevSessionsTotalAmount() {
        return prevSessionsTotalAmount;
    }

    public String getProductName() {
        return mProductName;
    }



    @Override
    public ProductType getProductType() {
        return mProductType;
    }

    public String getProductTypeName() {
        return mProductTypeName;
    }

    public String getProdutRealName() {
        return mProdutRealName;
    }

    public Date getRealEndTime() {
        return mRealEndTime;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public DateHolder getReduction() {
        return reduction;
    }

    public Element getReminderAlertElement() {
        return reminderAlertElement;
    }

    public String getReminderAlertId() {
        return mReminderAlertId;
    }

    public String getReminderAlertPrice() {
        return mReminderAlertPrice;
    }

    public String getReminderDelay() {
        return reminderDelay;
    }

    public String getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public String getSpace() {
        return mSpace;
    }

    public String getSpecificPeriodApplied() {
        return specificPeriodApplied;
    }

    @Nullable
    public Date getSpecificPeriodEndTime() {
        return specificPeriodEndTime;
    }

    @Nullable
    public Date getSpecificPeriodStartTime() {
        return specificPeriodStartTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getStatusLabel() {
        return mStatusLabel;
    }

    public String getTariffLabel() {
        return tariffLabel;
    }

    public String getTariffName() {
        return tariffName;
    }

    public String getTheme() {
        return theme;
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public TicketMode getTicketMode() {
        return ticketMode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRefund() {
        return mTotalRefund;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public String getUsertypeExpirationDate() {
        return mUsertypeExpirationDate;
    }

    @Override
    @Nullable
    public String getVehicleCategory() {
        // Returns null when no car is set, while getVehiclePlate returns an empty string in the
        // same case.
        return getCar() != null ? getCar().getCategory() : null;
    }

    @Override
    public String getVehiclePlate() {
        return getCar() != null ? getCar().getPlate() : "";
    }

    public String getWithdrawalMessage() {
        return withdrawalMessage;
    }

    public String getmShopperResultUrl() {
        return mShopperResultUrl;
    }

    public boolean isAutoRenewal() {
        return autoRenewal;
    }

    public boolean isEndTimeChanged() {
        return endTimeChanged;
    }

    public boolean isExtendable() {
        return isExtendable;
    }

    public boolean isFitPreAuthWarning() {
        return fitPreAuthWarning;
    }

    public boolean isFpsActive() {
        return fpsActive;
    }

    /**
     * Boxed from a primitive field, so the result is never null.
     */
    public Boolean isPRDBFailure() {
        return isPRDBFailure;
    }

    public boolean isPRDBRetrySuccess() {
        return isPRDBRetrySuccess;
    }

    public boolean isRenewable() {
        return isRenewable;
    }

    @Override
    public boolean isSuggestTokenization() {
        return suggestTokenization;
    }

    public void setAdditionsAmount(String value) {
        additionsAmount = value;
    }

    public void setAlertProposalsElement(Element element) {
        alertProposalsElement = element;
    }

    public void setAmount(String value) {
        mAmount = value;
    }

    public void setArea(Area value) {
        mArea = value;
    }

    public void setArriveID(String value) {
        mArriveID = value;
    }

    public void setAutoRenewal(boolean value) {
        autoRenewal = value;
    }

    public void setBeginningDate(Date value) {
        mBeginningDate = value;
    }

    public void setBillingAccountId(String value) {
        this.billingAccountId = value;
    }

    public void setCar(Car value) {
        mCar = value;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirmationAlertElement(Element element) {
        // The element must be non-null, since its attributes are read at once. Under DOM rules an
        // absent "id" or "amount" attribute yields an empty string, not null.
        confirmationAlertElement = element;
        mConfirmationAlertId = element.getAttribute("id");
        mConfirmationAlertPrice = element.getAttribute("amount");
    }

    public void setConfirmationTheme(String value) {
        confirmationTheme = value;
    }

    public void setConsumedAmount(String value) {
        consumedAmount = value;
    }

    public void setConsumedTime(DateHolder value) {
        consumedTime = value;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(final String currencyCode) {
        // The code is stored before it is checked. setCurrency("EUR") sets both fields. An invalid
        // code such as "XX" is still stored in currencyCode, while mCurrency keeps its previous
        // value, which is null if no valid code was ever set.
        try {
            this.currencyCode = currencyCode;
            this.mCurrency = Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            // Currency.getInstance(currencyCode) throws IllegalArgumentException if currency code is not a valid ISO 4217 alphabetic code
        }
    }

    public void setDefaultPrepaymentStep(String defaultPrepaymentStep) {
        this.defaultPrepaymentStep = defaultPrepaymentStep;
    }

    public void setDocumentRef(Document value) {
        mDocumentRef = value;
    }

    public void setDurationDateHolder(DateHolder holder) {
        durationDateHolder = holder;
    }

    public void setEndTimeChanged(boolean value) {
        endTimeChanged = value;
    }

    public void setEndingDate(Date value) {
        mEndingDate = value;
    }

    public void setExtendable(boolean value) {
        this.isExtendable = value;
    }

    public void setFitPreAuthWarning(boolean value) {
        fitPreAuthWarning = value;
    }

    public void setFpsActive(boolean fpsActive) {
        this.fpsActive = fpsActive;
    }

    public void setFreeDateHolder(DateHolder holder) {
        freeDateHolder = holder;
    }

    public void setHidePos(Boolean value) {
        hidePos = value;
    }

    public void setNewPaidDuration(DateHolder holder) {
        newPaidDuration = holder;
    }

    public void setNewServiceFeeAmount(String value) {
        newServiceFeeAmount = value;
    }

    @Override
    public void setNote(String value) {
        note = value;
    }

    public void setNoteCategory(NoteCategory noteCategory) {
        this.noteCategory = noteCategory;
    }

    public void setOrderId(String id) {
        mId = id;
    }

    /**
     * This function set Order status.
     * @param newOrderStatus Status of the current order
     */
    @Override
    public void setOrderStatus(@NotNull String newOrderStatus) {
        orderStatus = newOrderStatus;
    }

    public void setPRDBFailure(boolean value) {
        isPRDBFailure = value;
    }

    public void setPRDBRetrySuccess(boolean value) {
        isPRDBRetrySuccess = value;
    }

    public void setPaidAndFreeDateHolder(DateHolder holder) {
        paidAndFreeDateHolder = holder;
    }

    public void setPaidDateHolder(DateHolder holder) {
        paidDateHolder = holder;
    }

    public void setPaidReduction(DateHolder holder) {
        paidReduction = holder;
    }

    /**
     * @param value     park facility
     * @param element   park facility element
     */
    public void setParkFacility(String value, Element element) {
        // The string and the element are stored together. Only the string survives serialization,
        // since the element field is transient.
        parkFacility = value;
        parkFacilityElement = element;
    }

    public void setParkingAmount(String value) {
        parkingAmount = value;
    }

    public void setParkingRefund(String value) {
        parkingRefund = value;
    }

    public void setPaymentMethodsElement(Element element) {
        mPaymentMethodsElement = element;
    }

    public void setPaymentModes(String paymentModes) {
        //first clear current list
        this.paymentModes.clear();
        // TextUtils.isEmpty is true for both null and "", so either one yields a single BANK_CARD
        // entry.
        if (TextUtils.isEmpty(paymentModes)) {
            //mean the info is absent from the orderConfirmation, filled with BankCard by default
            this.paymentModes.add(PaymentMode.BANK_CARD);
        } else {
            // String.split drops trailing empty tokens and does not trim. For example, "A,B,"
            // gives two tokens, and in "A, B" the second token is passed on as " B", leading space
            // included.
            String[] modes = paymentModes.split(",");
            for (String mode : modes) {
                PaymentMode preparedMode = PaymentMode.Companion.create(mode);
                // Duplicates are checked after mapping, so two raw tokens that create() maps to
                // the same mode add only one entry. First-seen order is kept.
                if (!this.paymentModes.contains(preparedMode)) {
                    this.paymentModes.add(preparedMode);
                }
            }
        }
    }

    public void setPaymentModes(@NotNull ArrayList<PaymentMode> paymentModes) {
        // Stores the caller's list by reference. A later call to the String overload clears and
        // refills that same list in place.
        this.paymentModes = paymentModes;
    }

    public void setPlatform(String value) {
        platform = value;
    }

    public void setPosAddress(String posAddress) {
        this.posAddress = posAddress;
    }

    public void setPosAlternateName(String posAlternateName) {
        this.posAlternateName = posAlternateName;
    }

    public void setPosLabel(String posLabel) {
        this.posLabel = posLabel;
    }

    public void setPosNumber(String value) {
        posNumber = value;
    }

    public void setPrepaymentCurrency(String prepaymentCurrencyCode) {
        // Unlike setCurrency, an invalid code here lets the IllegalArgumentException from
        // Currency.getInstance reach the caller, and the previous value is kept.
        this.prepaymentCurrency = Currency.getInstance(prepaymentCurrencyCode);
    }

    public void setPrepaymentElement(Element value) {
        // Prepayment data is ignored.
    }

    public void setPrepaymentStatus(String value) {
        // Matching ignores case, so "toreload" maps to TO_RELOAD. A null or unrecognised value
        // leaves the previous status unchanged, because there is no else branch.
        if ("OK".equalsIgnoreCase(value)) {
            this.prepaymentStatus = PrepaymentOrderStatus.OK;
        } else if ("blocked".equalsIgnoreCase(value)) {
            this.prepaymentStatus = PrepaymentOrderStatus.BLOCKED;
        } else if ("toCreate".equalsIgnoreCase(value)) {
            this.prepaymentStatus = PrepaymentOrderStatus.TO_CREATE;
        } else if ("toReload".equalsIgnoreCase(value)) {
            this.prepaymentStatus = PrepaymentOrderStatus.TO_RELOAD;
        }
    }

    public void setPrevSessionsTotalAmount(final String mPrevSessionsTotalAmount) {
        this.prevSessionsTotalAmount = mPrevSessionsTotalAmount;
    }

    public void setProductName(String value) {
        mProductName = value;
    }

    public void setProductType(String productType) {
        // The mapped enum and the raw string are both kept, so getProductTypeName still returns
        // the exact text that was received.
        this.mProductType = ProductType.getTypeByConstant(productType);
        this.mProductTypeName = productType;
    }

    public void setProdutRealName(String value) {
        mProdutRealName = value;
    }

    public void setRealEndTime(Date value) {
        mRealEndTime = value;
    }

    public void setRedeemCode(String value) {
        redeemCode = value;
    }

    public void setReduction(DateHolder holder) {
        reduction = holder;
    }

    public void setReminderAlertElement(Element element) {
        // The element must be non-null. Its id and amount attributes are copied into strings,
        // which remain after removeReminderAlert detaches the node.
        reminderAlertElement = element;
        mReminderAlertId = element.getAttribute("id");
        mReminderAlertPrice = element.getAttribute("amount");
    }

    public void setReminderDelay(String value) {
        reminderDelay = value;
    }

    public void setRenewable(boolean value) {
        this.isRenewable = value;
    }

    public void setServiceFeeAmount(String value) {
        serviceFeeAmount = value;
    }

    public void setSpace(String value) {
        mSpace = value;
    }

    public void setSpecificPeriodApplied(String specificPeriodApplied) {
        this.specificPeriodApplied = specificPeriodApplied;
    }

    public void setSpecificPeriodEndTime(@Nullable Date endDate) {
        this.specificPeriodEndTime = endDate;
    }

    public void setSpecificPeriodStartTime(@Nullable Date startDate) {
        this.specificPeriodStartTime = startDate;
    }

    public void setStatus(String value) {
        mStatus = value;
    }

    public void setStatusLabel(String value) {
        mStatusLabel = value;
    }

    /**
     * Set whether to suggest tokenization in UI.
     *
     * @param suggestTokenization true to suggest tokenization in UI, false otherwise
     */
    @Override
    public void setSuggestTokenization(final boolean suggestTokenization) {
        this.suggestTokenization = suggestTokenization;
    }

    public void setTariffLabel(String paramLabel) {
        tariffLabel = paramLabel;
    }

    public void setTariffName(String value) {
        tariffName = value;
    }

    public void setTheme(String value) {
        theme = value;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void setTicketMode(TicketMode ticketMode) {
        this.ticketMode = ticketMode;
    }

    public void setTimeZone(String value) {
        timeZone = value;
    }

    public void setTotalAmount(String value) {
        totalAmount = value;
    }

    public void setTotalRefund(String mTotalRefund) {
        this.mTotalRefund = mTotalRefund;
    }

    public void setTransaction(Transaction value) {
        transaction = value;
    }

    public void setUsertypeExpirationDate(String value) {
        mUsertypeExpirationDate = value;
    }

    public void setWithdrawalMessage(String value) {
        withdrawalMessage = value;
    }

    public void setmShopperResultUrl(String _mShopperResultUrl) {
        this.mShopperResultUrl = _mShopperResultUrl;
    }

    public void addPaymentMethod(PaymentMethod paymentMethod) {
        // Creates the list on the first add, so an order that never receives a payment method
        // keeps a null list.
        if (mPaymentMethods == null) {
            mPaymentMethods = new ArrayList<PaymentMethod>();
        }
        mPaymentMethods.add(paymentMethod);
    }

}
