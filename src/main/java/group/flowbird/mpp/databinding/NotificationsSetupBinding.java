/*
 * Binds notifications_setup to typed fields: a notification switch, reminder and confirmation
 * check boxes, the hourly and long-term delay rows, and two settings containers. inflate turns the
 * layout into a view tree and passes its root to bind. bind resolves twenty-one child ids in a
 * fixed order, wraps the bottom-button and toolbar includes in their own bindings as soon as each
 * is found, and then calls the constructor. A missing id stops the whole bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;

/**
 * Binding for notifications_setup: the customer's reminder and notification settings.
 */
public final class NotificationsSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ackAfterPaymentsSMSCheckBox;

  @NonNull
  public final CheckBox confirmationEmailCheckBox;

  @NonNull
  public final CheckBox emailReminderCheckBox;

  /**
   * Binding of the included bottom-button layout rather than the view itself; its root is the view
   * found under R.id.floatingBottomButton.
   */
  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  /**
   * Container found under flowbirdSettingsContainer. This class only holds the reference and never
   * changes its visibility or its children.
   */
  @NonNull
  public final LinearLayout flowbirdSettingsContainer;

  @NonNull
  public final TextView footerTextView;

  /**
   * Container found under hkSettingsContainer, held the same way as the one above; any showing or
   * hiding of either is up to callers.
   */
  @NonNull
  public final LinearLayout hkSettingsContainer;

  @NonNull
  public final LinearLayout hourlyDelayReminderLinearLayout;

  @NonNull
  public final TextView hourlyDelayReminderTextView;

  @NonNull
  public final ImageView iconRightArrowHourly;

  @NonNull
  public final ImageView iconRightArrowLongTerm;

  @NonNull
  public final TextView itemHourlyText;

  @NonNull
  public final LinearLayout longTermDelayReminderLinearLayout;

  @NonNull
  public final TextView longTermDelayReminderTextView;

  @NonNull
  public final CheckBox pushReminderCheckBox;

  /**
   * Typed as plain View, so any view class under this id is accepted and only generic View methods
   * are reachable.
   */
  @NonNull
  public final View reminderDivider;

  @NonNull
  public final LinearLayout smsNotificationLayout;

  @NonNull
  public final CheckBox smsReminderCheckBox;

  @NonNull
  public final TextView timeFromLabel;

  /**
   * Binding of the included toolbar layout, created inside bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final SwitchCompat turnOnNotificationSwitch;

  /**
   * Private and called only from bind, after every lookup has succeeded, which is why each field
   * can be declared non-null.
   */
  private NotificationsSetupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ackAfterPaymentsSMSCheckBox, @NonNull CheckBox confirmationEmailCheckBox, @NonNull CheckBox emailReminderCheckBox, @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull LinearLayout flowbirdSettingsContainer, @NonNull TextView footerTextView, @NonNull LinearLayout hkSettingsContainer, @NonNull LinearLayout hourlyDelayReminderLinearLayout, @NonNull TextView hourlyDelayReminderTextView, @NonNull ImageView iconRightArrowHourly, @NonNull ImageView iconRightArrowLongTerm, @NonNull TextView itemHourlyText, @NonNull LinearLayout longTermDelayReminderLinearLayout, @NonNull TextView longTermDelayReminderTextView, @NonNull CheckBox pushReminderCheckBox, @NonNull View reminderDivider, @NonNull LinearLayout smsNotificationLayout, @NonNull CheckBox smsReminderCheckBox, @NonNull TextView timeFromLabel, @NonNull DefaultToolbarBinding toolbar, @NonNull SwitchCompat turnOnNotificationSwitch) {
    this.rootView = rootView;
    this.ackAfterPaymentsSMSCheckBox = ackAfterPaymentsSMSCheckBox;
    this.confirmationEmailCheckBox = confirmationEmailCheckBox;
    this.emailReminderCheckBox = emailReminderCheckBox;
    this.floatingBottomButton = floatingBottomButton;
    this.flowbirdSettingsContainer = flowbirdSettingsContainer;
    this.footerTextView = footerTextView;
    this.hkSettingsContainer = hkSettingsContainer;
    this.hourlyDelayReminderLinearLayout = hourlyDelayReminderLinearLayout;
    this.hourlyDelayReminderTextView = hourlyDelayReminderTextView;
    this.iconRightArrowHourly = iconRightArrowHourly;
    this.iconRightArrowLongTerm = iconRightArrowLongTerm;
    this.itemHourlyText = itemHourlyText;
    this.longTermDelayReminderLinearLayout = longTermDelayReminderLinearLayout;
    this.longTermDelayReminderTextView = longTermDelayReminderTextView;
    this.pushReminderCheckBox = pushReminderCheckBox;
    this.reminderDivider = reminderDivider;
    this.smsNotificationLayout = smsNotificationLayout;
    this.smsReminderCheckBox = smsReminderCheckBox;
    this.timeFromLabel = timeFromLabel;
    this.toolbar = toolbar;
    this.turnOnNotificationSwitch = turnOnNotificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step. That
    // step needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.notifications_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSetupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Any break missingId skips the return at the end of the block and jumps to the error path
    // below it.
    missingId: {
      id = R.id.ackAfterPaymentsSMSCheckBox;
      // ViewBindings.findChildViewById searches only the children of rootView and never matches
      // the root itself, and it returns null when rootView is not a ViewGroup. The generic result
      // is cast to CheckBox, so a view of another class throws ClassCastException.
      CheckBox ackAfterPaymentsSMSCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ackAfterPaymentsSMSCheckBox == null) {
        break missingId;
      }
      id = R.id.confirmationEmailCheckBox;
      CheckBox confirmationEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmailCheckBox == null) {
        break missingId;
      }
      id = R.id.emailReminderCheckBox;
      CheckBox emailReminderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailReminderCheckBox == null) {
        break missingId;
      }
      id = R.id.floatingBottomButton;
      View floatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      // The include is bound right after it is found, before the remaining ids are checked.
      // Anything thrown by FloatingBottomButtonBinding.bind therefore surfaces before a missing
      // later view would be reported.
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButton);
      id = R.id.flowbirdSettingsContainer;
      LinearLayout flowbirdSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowbirdSettingsContainer == null) {
        break missingId;
      }
      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }
      id = R.id.hkSettingsContainer;
      LinearLayout hkSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hkSettingsContainer == null) {
        break missingId;
      }
      id = R.id.hourlyDelayReminderLinearLayout;
      LinearLayout hourlyDelayReminderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyDelayReminderLinearLayout == null) {
        break missingId;
      }
      id = R.id.hourlyDelayReminderTextView;
      TextView hourlyDelayReminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyDelayReminderTextView == null) {
        break missingId;
      }
      id = R.id.iconRightArrowHourly;
      ImageView iconRightArrowHourly = ViewBindings.findChildViewById(rootView, id);
      if (iconRightArrowHourly == null) {
        break missingId;
      }
      id = R.id.iconRightArrowLongTerm;
      ImageView iconRightArrowLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (iconRightArrowLongTerm == null) {
        break missingId;
      }
      id = R.id.itemHourlyText;
      TextView itemHourlyText = ViewBindings.findChildViewById(rootView, id);
      if (itemHourlyText == null) {
        break missingId;
      }
      id = R.id.longTermDelayReminderLinearLayout;
      LinearLayout longTermDelayReminderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (longTermDelayReminderLinearLayout == null) {
        break missingId;
      }
      id = R.id.longTermDelayReminderTextView;
      TextView longTermDelayReminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (longTermDelayReminderTextView == null) {
        break missingId;
      }
      id = R.id.pushReminderCheckBox;
      CheckBox pushReminderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pushReminderCheckBox == null) {
        break missingId;
      }
      id = R.id.reminderDivider;
      // Found as View, so whatever view class the layout uses for the divider passes this check.
      View reminderDivider = ViewBindings.findChildViewById(rootView, id);
      if (reminderDivider == null) {
        break missingId;
      }
      id = R.id.smsNotificationLayout;
      LinearLayout smsNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationLayout == null) {
        break missingId;
      }
      id = R.id.smsReminderCheckBox;
      CheckBox smsReminderCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsReminderCheckBox == null) {
        break missingId;
      }
      id = R.id.timeFromLabel;
      TextView timeFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeFromLabel == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound here for the same reason as the bottom button: a problem inside the toolbar include
      // shows up before turnOnNotificationSwitch is checked.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);
      id = R.id.turnOnNotificationSwitch;
      SwitchCompat turnOnNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (turnOnNotificationSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, which matches the type of getRoot.
      return new NotificationsSetupBinding((LinearLayout) rootView, ackAfterPaymentsSMSCheckBox, confirmationEmailCheckBox, emailReminderCheckBox, binding_floatingBottomButton, flowbirdSettingsContainer, footerTextView, hkSettingsContainer, hourlyDelayReminderLinearLayout, hourlyDelayReminderTextView, iconRightArrowHourly, iconRightArrowLongTerm, itemHourlyText, longTermDelayReminderLinearLayout, longTermDelayReminderTextView, pushReminderCheckBox, reminderDivider, smsNotificationLayout, smsReminderCheckBox, timeFromLabel, binding_toolbar, turnOnNotificationSwitch);
    }
    // Example: if only smsReminderCheckBox is missing, the checks up to smsNotificationLayout pass
    // and the break leaves id = R.id.smsReminderCheckBox, so the message ends with
    // package:id/smsReminderCheckBox. If both timeFromLabel and turnOnNotificationSwitch are
    // missing, only timeFromLabel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
