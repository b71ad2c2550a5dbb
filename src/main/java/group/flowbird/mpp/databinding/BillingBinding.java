/*
 * Collects typed references to every view of the billing layout: the toolbar, a details list, the
 * summary, discount and purchase sections, a set of text views, and three check boxes. inflate
 * builds the layout and calls bind. bind finds each view with findViewById in the same order as
 * the fields, turns the four included sections into their own bindings, and throws on the first id
 * it cannot find. The constructor is private and bind is its only caller, so a holder of a
 * BillingBinding can use every field without null checks and reach the included sections' views
 * through the nested bindings.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for billing: the payment summary screen, written by hand in the shape of the generated ones.
 */
public final class BillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar as a nested binding; the view with id toolbar is not kept on its own.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  /**
   * List of the detail rows; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView detailsRecyclerView;

  /**
   * Nested binding of the summary section, whose bind finds the period, title, amount and price
   * message text views.
   */
  @NonNull
  public final BillingSummaryBinding billingSummary;

  @NonNull
  public final DiscountMessageLayoutBinding discountMessageLayout;

  @NonNull
  public final TextView mtvIsFitPreAuthWarning;

  @NonNull
  public final LinearLayout startStopInfoLayout;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView startStopInfoTextView;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final LinearLayout reminderPeriodLinearLayout;

  @NonNull
  public final TextView itemHourlyText;

  @NonNull
  public final TextView reminderDelayValueTextView;

  /**
   * The three check boxes are separate fields, and nothing here links their checked states.
   */
  @NonNull
  public final CheckBox smsReminderCheckBox;

  @NonNull
  public final CheckBox smsConfirmationCheckBox;

  @NonNull
  public final CheckBox autoRenewalCheckbox;

  @NonNull
  public final TextView legalInformationTextView;

  /**
   * Nested binding of the purchase section, which is the last view bind looks up.
   */
  @NonNull
  public final PurchaseLayoutBinding purchaseLayout;

  private BillingBinding(@NonNull LinearLayout rootView, @NonNull DefaultToolbarBinding toolbar, @NonNull RecyclerView detailsRecyclerView, @NonNull BillingSummaryBinding billingSummary, @NonNull DiscountMessageLayoutBinding discountMessageLayout, @NonNull TextView mtvIsFitPreAuthWarning, @NonNull LinearLayout startStopInfoLayout, @NonNull ImageView infoImage, @NonNull TextView startStopInfoTextView, @NonNull TextView paymentMethodTextView, @NonNull LinearLayout reminderPeriodLinearLayout, @NonNull TextView itemHourlyText, @NonNull TextView reminderDelayValueTextView, @NonNull CheckBox smsReminderCheckBox, @NonNull CheckBox smsConfirmationCheckBox, @NonNull CheckBox autoRenewalCheckbox, @NonNull TextView legalInformationTextView, @NonNull PurchaseLayoutBinding purchaseLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.detailsRecyclerView = detailsRecyclerView;
    this.billingSummary = billingSummary;
    this.discountMessageLayout = discountMessageLayout;
    this.mtvIsFitPreAuthWarning = mtvIsFitPreAuthWarning;
    this.startStopInfoLayout = startStopInfoLayout;
    this.infoImage = infoImage;
    this.startStopInfoTextView = startStopInfoTextView;
    this.paymentMethodTextView = paymentMethodTextView;
    this.reminderPeriodLinearLayout = reminderPeriodLinearLayout;
    this.itemHourlyText = itemHourlyText;
    this.reminderDelayValueTextView = reminderDelayValueTextView;
    this.smsReminderCheckBox = smsReminderCheckBox;
    this.smsConfirmationCheckBox = smsConfirmationCheckBox;
    this.autoRenewalCheckbox = autoRenewalCheckbox;
    this.legalInformationTextView = legalInformationTextView;
    this.purchaseLayout = purchaseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true, the parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches the whole tree from the root down, so the order of these steps only
      // decides which missing view is reported first, not whether a view is found.
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Each included section is wrapped right after it is found, and only its binding reaches the
      // constructor.
      DefaultToolbarBinding toolbar = DefaultToolbarBinding.bind(toolbarView);
      id = R.id.detailsRecyclerView;
      RecyclerView detailsRecyclerView = rootView.findViewById(id);
      if (detailsRecyclerView == null) {
        break missingId;
      }
      id = R.id.billingSummary;
      View billingSummaryView = rootView.findViewById(id);
      if (billingSummaryView == null) {
        break missingId;
      }
      // Hands the summary view to BillingSummaryBinding.bind, which runs its own lookups and can
      // throw with one of its ids, such as totalAmountTextView, before this method ever checks
      // discountMessageLayout.
      BillingSummaryBinding billingSummary = BillingSummaryBinding.bind(billingSummaryView);
      id = R.id.discountMessageLayout;
      View discountMessageLayoutView = rootView.findViewById(id);
      if (discountMessageLayoutView == null) {
        break missingId;
      }
      DiscountMessageLayoutBinding discountMessageLayout = DiscountMessageLayoutBinding.bind(discountMessageLayoutView);
      id = R.id.mtvIsFitPreAuthWarning;
      TextView mtvIsFitPreAuthWarning = rootView.findViewById(id);
      if (mtvIsFitPreAuthWarning == null) {
        break missingId;
      }
      id = R.id.startStopInfoLayout;
      LinearLayout startStopInfoLayout = rootView.findViewById(id);
      if (startStopInfoLayout == null) {
        break missingId;
      }
      id = R.id.infoImage;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }
      id = R.id.startStopInfoTextView;
      TextView startStopInfoTextView = rootView.findViewById(id);
      if (startStopInfoTextView == null) {
        break missingId;
      }
      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = rootView.findViewById(id);
      if (paymentMethodTextView == null) {
        break missingId;
      }
      id = R.id.reminderPeriodLinearLayout;
      LinearLayout reminderPeriodLinearLayout = rootView.findViewById(id);
      if (reminderPeriodLinearLayout == null) {
        break missingId;
      }
      id = R.id.itemHourlyText;
      TextView itemHourlyText = rootView.findViewById(id);
      if (itemHourlyText == null) {
        break missingId;
      }
      id = R.id.reminderDelayValueTextView;
      TextView reminderDelayValueTextView = rootView.findViewById(id);
      if (reminderDelayValueTextView == null) {
        break missingId;
      }
      id = R.id.smsReminderCheckBox;
      CheckBox smsReminderCheckBox = rootView.findViewById(id);
      if (smsReminderCheckBox == null) {
        break missingId;
      }
      id = R.id.smsConfirmationCheckBox;
      CheckBox smsConfirmationCheckBox = rootView.findViewById(id);
      if (smsConfirmationCheckBox == null) {
        break missingId;
      }
      id = R.id.autoRenewalCheckbox;
      CheckBox autoRenewalCheckbox = rootView.findViewById(id);
      if (autoRenewalCheckbox == null) {
        break missingId;
      }
      id = R.id.legalInformationTextView;
      TextView legalInformationTextView = rootView.findViewById(id);
      if (legalInformationTextView == null) {
        break missingId;
      }
      id = R.id.purchaseLayout;
      View purchaseLayoutView = rootView.findViewById(id);
      if (purchaseLayoutView == null) {
        break missingId;
      }
      PurchaseLayoutBinding purchaseLayout = PurchaseLayoutBinding.bind(purchaseLayoutView);
      // The arguments must follow the order of the constructor's eighteen parameters; many share
      // the type TextView or CheckBox, so a swapped pair would still compile. The cast also needs
      // a LinearLayout root.
      return new BillingBinding((LinearLayout) rootView, toolbar, detailsRecyclerView, billingSummary, discountMessageLayout, mtvIsFitPreAuthWarning, startStopInfoLayout, infoImage, startStopInfoTextView, paymentMethodTextView, reminderPeriodLinearLayout, itemHourlyText, reminderDelayValueTextView, smsReminderCheckBox, smsConfirmationCheckBox, autoRenewalCheckbox, legalInformationTextView, purchaseLayout);
    }
    // Resolves the integer id to its resource name, for example
    // group.flowbird.mpp:id/purchaseLayout when the purchase section is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
