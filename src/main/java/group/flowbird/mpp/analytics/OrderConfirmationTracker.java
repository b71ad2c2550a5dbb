/*
 * Reports a parking order confirmation to analytics. The constructor checks its inputs, gets the
 * GA tracker injected, and works out the noPayment and zeroAmount flags from the order's
 * transaction. track() first sends an extension or stop timing through the application. Then, only
 * if the UI params enable analytics, it fills numbered custom metrics and dimensions according to
 * the ticket mode and sends them together under a mode-specific screen name. If auto-renewal is
 * on, it also sends an event.
 */
package group.flowbird.mpp.analytics;

import android.content.Context;

import group.flowbird.mpp.ApplicationParkeon;
import group.flowbird.mpp.R;
import group.flowbird.mpp.enumeration.ProductType;
import group.flowbird.mpp.enumeration.TicketMode;
import group.flowbird.mpp.model.Area;
import group.flowbird.mpp.model.DateHolder;
import group.flowbird.mpp.model.order.ConfirmationModel;
import group.flowbird.mpp.model.order.OrderConfirmation;
import group.flowbird.mpp.model.order.Transaction;
import group.flowbird.mpp.utils.ParkeonUtils;
import group.flowbird.mpp.utils.TrackUtils;
import group.flowbird.mpp.whitebranding.ui.dynamic.params.UiParams;

import java.util.HashMap;

import javax.inject.Inject;

public class OrderConfirmationTracker {

  /**
   * Value put into dimensions 2, 9, 10 and 18 for METER products, instead of currency, city, area
   * and status.
   */
  public static final String UNKNOWN_METER_TICKET = "Unknown (meter ticket)";
  /**
   * Counter value of 1 used in each "one transaction" metric slot (5 to 10).
   */
  public static final float TRANSACTION_NUM = 1.0f;

  Context context;
  ApplicationParkeon applicationParkeon;
  ConfirmationModel confirmationModel;
  TicketMode ticketMode;
  /**
   * Both flags stay false unless the confirmation is an OrderConfirmation with a transaction.
   */
  boolean noPayment = false;
  boolean zeroAmount = false;
  @Inject
  GATrackManager gaTrackManager;

  private UiParams uiParams;

  /**
   * Throws on a null context or confirmation. uiParams is not checked here, but it must be
   * non-null before track() runs because getEnabledGaTrackManager reads it.
   */
  public OrderConfirmationTracker(Context context, ConfirmationModel confirmation, UiParams uiParams) {

    if (context == null) {
      throw new IllegalArgumentException("Context can not be null");
    }
    if (confirmation == null) {
      throw new IllegalArgumentException("OrderConfirmation can not be null");
    }

    // injects this.gaTrackManager
    ApplicationParkeon.getRootComponent().inject(this);

    this.context = context;
    this.confirmationModel = confirmation;
    this.uiParams = uiParams;

    // The application context must be an ApplicationParkeon, or this cast throws
    // ClassCastException.
    this.applicationParkeon = (ApplicationParkeon) context.getApplicationContext();
    this.ticketMode = confirmation.getTicketMode();

    if (confirmation instanceof OrderConfirmation) {
      OrderConfirmation orderConfirmation = (OrderConfirmation) confirmation;
      Transaction transaction = orderConfirmation.getTransaction();
      noPayment = (transaction != null && transaction.getPaymentSystem() != null && transaction.getPaymentSystem().equals("noPayment"));
      // Exact string comparison, so only the amount "0" counts as zero; for example "0.00" leaves
      // zeroAmount false.
      zeroAmount = (transaction != null
          && transaction.getAmount() != null
          && transaction.getAmount().equals("0")
      );
    }
  }

  /**
   * Only return a GATrackManager if the client is configured to be tracked.
   */
  private GATrackManager getEnabledGaTrackManager() {
    // A null result means analytics is disabled, and track() uses that as its gate.
    return (this.uiParams.isAppAnalyticsEnabled()) ? gaTrackManager : null;
  }

  /**
   * Copies a value into a second slot only for noPayment orders, for example the total amount into
   * slot 4.
   */
  private void putIfNoPayment(HashMap<Integer, Float> customMetrics, int position, float value) {
    if (noPayment) {
      customMetrics.put(position, value);
    }
  }

  public void track() {

    // Send timing events for extension and stop
    final long currentTimestamp = System.currentTimeMillis();
    // Timings are sent whether or not analytics is enabled. CREATE sends no timing.
    switch (ticketMode) {
      case EXTEND:
        applicationParkeon.sendTicketExtentionTiming(currentTimestamp);
        break;
      case STOP:
        applicationParkeon.sendTicketStopTiming(currentTimestamp);
        break;
    }

    if (getEnabledGaTrackManager() != null) {
      // TRACK ORDER : STATS CONFIRMATION ===================================================
      // send stats screen-view confirmation
      int screenTrackId = R.string.stats_screen_ticket_creation_confirmation;
      switch (ticketMode) {
        case CREATE:
          screenTrackId = R.string.stats_screen_ticket_creation_confirmation;
          break;
        case EXTEND:
          screenTrackId = R.string.stats_screen_ticket_extension_payment_confirmation;
          break;
        case STOP:
          screenTrackId = R.string.stats_screen_ticket_stop_confirmation;
          break;
      }
      String screenName = context.getString(screenTrackId);

      HashMap<Integer, Float> customMetrics = new HashMap<>();
      ConfirmationModel data = confirmationModel;
      // The total amount goes to slot pos: CREATE keeps 1, EXTEND increments it to 2, and STOP
      // records a refund in slot 3 instead.
      int pos = 1;

      // ORDER NUMBER ATTRIBUTES ===
      switch (ticketMode) {
        case CREATE:
          break;
        case EXTEND:
          pos++;
          break;
        case STOP:
          // Parking refund
          Float parkingRefund = TrackUtils.getAmountInTrackFormat(((OrderConfirmation) data).getParkingRefund());
          // STOP casts the confirmation to OrderConfirmation without an instanceof check.
          customMetrics.put(3, parkingRefund);  // POS: 3
          break;
      }
      // Total amount
      if (ticketMode == TicketMode.CREATE || ticketMode == TicketMode.EXTEND) {
        Float amountTracked = TrackUtils.getAmountInTrackFormat(data.getAmount());
        customMetrics.put(pos, amountTracked);  // POS: 1 or 2
        putIfNoPayment(customMetrics, 4, amountTracked);
      }

      // Slot 5 is set in every mode; slots 6, 7 and 8 then mark CREATE, EXTEND or STOP.
      customMetrics.put(5, TRANSACTION_NUM);  // POS: 5

      // Order Type
      switch (ticketMode) {
        case CREATE:
          customMetrics.put(6, TRANSACTION_NUM);  // POS: 6
          break;
        case EXTEND:
          customMetrics.put(7, TRANSACTION_NUM);  // POS: 7
          break;
        case STOP:
          customMetrics.put(8, TRANSACTION_NUM);  // POS: 8
          break;
      }

      // Order Type no payment system case
      if (ticketMode == TicketMode.CREATE || ticketMode == TicketMode.EXTEND) {
        // Only for CREATE and EXTEND: slot 9 marks a noPayment order and slot 10 marks a
        // zero-amount order.
        putIfNoPayment(customMetrics, 9, TRANSACTION_NUM);
        if (zeroAmount) {
          customMetrics.put(10, TRANSACTION_NUM);
        }
      }

      // DURATION ORDER ATTRIBUTE ===
      pos = 10;
      // Refund duration
      switch (ticketMode) {
        // The paid-duration slot is chosen from a base of 10: CREATE gives 11 and EXTEND gives
        // 10+5=15. STOP puts its refund duration in slot 16 and does not use pos.
        case CREATE:
          pos++;
          break;
        case EXTEND:
          pos += 5;
          break;
        case STOP:
          DateHolder dateHolder = ((OrderConfirmation) data).getPaidReduction();
          if (dateHolder != null) {
            float durationTracked = dateHolder.getDurationInSeconds();
            customMetrics.put(16, durationTracked);  // POS: 16
          }
          break;
      }
      // Paid duration
      if (ticketMode == TicketMode.CREATE || ticketMode == TicketMode.EXTEND) {
        if (data instanceof OrderConfirmation) {
          DateHolder dateHolder = ((OrderConfirmation) data).getPaidAndFreeDateHolder();
          if (dateHolder != null) {
            float durationTracked = dateHolder.getDurationInSeconds();
            // The paid duration (paid plus free time) is also copied to slot 17 for noPayment
            // orders.
            customMetrics.put(pos, durationTracked);  // POS: 11 or 15
            putIfNoPayment(customMetrics, 17, durationTracked);
          }
        }
        // Free durationTracked
        if (data instanceof OrderConfirmation) {
          DateHolder freeDateHolder = ((OrderConfirmation) data).getFreeDateHolder();
          if (freeDateHolder != null) {
            float durationTracked = freeDateHolder.getDurationInSeconds();
            // The free duration always goes to slot 18, whatever the mode.
            customMetrics.put(18, durationTracked);  // POS: 18
          }
        }
      }

      // CUSTOM DIMENSIONS ATTRIBUTES =========
      HashMap<Integer, String> customDimensions = new HashMap<>();
      if (confirmationModel.getProductType() == ProductType.METER) {
        customDimensions.put(2, UNKNOWN_METER_TICKET);
        customDimensions.put(9, UNKNOWN_METER_TICKET);
        customDimensions.put(10, UNKNOWN_METER_TICKET);
        customDimensions.put(18, UNKNOWN_METER_TICKET);
      } else {
        if (confirmationModel instanceof OrderConfirmation) {
          pos = 9;
          Area area = ((OrderConfirmation) confirmationModel).getArea();
          // The area must be non-null here. For example, city "X" and facility id "42" give the
          // dimension "X (42)".
          String id = ParkeonUtils.getParkFacilityIdFromUrl(area.getPndUrl());
          customDimensions.put(pos, confirmationModel.getCity() + " (" + id + ")");   // POS: 9
          pos++;
          customDimensions.put(pos, area.getLabel() + " (" + area.getZoneNumber() + ")"); // POS: 10
        }
        // Currency and status are set for every non-meter confirmation, even one that is not an
        // OrderConfirmation.
        customDimensions.put(2, confirmationModel.getCurrencyCode());   // POS: 2
        customDimensions.put(18, confirmationModel.getOrderStatus()); // POS: 18
      }

      // Still inside the enabled check, so the tracker returned here is non-null.
      getEnabledGaTrackManager().trackCustomMetricsAndDimensions(screenName, customMetrics, customDimensions);

      // TRACK AUTO_RENEWAL : OPT-IN FLAG
      if (confirmationModel instanceof OrderConfirmation) {
        // The opt-in event is sent only when the order is both renewable and set to auto-renew.
        if (((OrderConfirmation) confirmationModel).isRenewable() && ((OrderConfirmation) confirmationModel).isAutoRenewal()) {
          if (getEnabledGaTrackManager() != null) {
            getEnabledGaTrackManager().trackEvent(context.getString(R.string.stats_category_conditioned_feature), context.getString(R.string.stats_action_select), context.getString(R.string.stats_label_enable_autorenewal), null);
          }
        }
      }
    }
  }
}
