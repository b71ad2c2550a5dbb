/*
 * Holds typed references to the views of add_vehicle_fragment, so a fragment can read and set the
 * plate, state, label and option controls without looking them up itself. Either inflate overload
 * builds the layout and passes the new root to bind. bind finds each required child in a fixed
 * order, wraps the included toolbar and floating button in their own bindings, and throws if any
 * of them is absent. The constructor is private and bind is its only caller, so every public field
 * of a returned binding is non-null.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.enumeration.USState;
import group.flowbird.mpp.ticketSearch.ListPickInputField;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;

/**
 * Binding of add_vehicle_fragment: the form of a vehicle (plate, state, name, options).
 */
public final class AddVehicleFragmentBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox defaultCheckbox;

  @NonNull
  public final CheckBox externalTicketNotificationCheckBox;

  /**
   * Binding of the included floating button section, built from the view with id
   * floating_bottom_button; that section's own views are reached through it.
   */
  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  @NonNull
  public final MTextInputLayout labelInputField;

  /**
   * Picker over USState values; the type argument cannot be checked when the view is found, which
   * is why bind suppresses unchecked warnings.
   */
  @NonNull
  public final ListPickInputField<USState> pickStateInput;

  @NonNull
  public final MTextInputLayout plateInputField;

  @NonNull
  public final SwitchCompat switchLPR;

  /**
   * Binding of the included toolbar, built from the view with id toolbar.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  private AddVehicleFragmentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox defaultCheckbox,
      @NonNull CheckBox externalTicketNotificationCheckBox,
      @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull MTextInputLayout labelInputField,
      @NonNull ListPickInputField<USState> pickStateInput, @NonNull MTextInputLayout plateInputField,
      @NonNull SwitchCompat switchLPR, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.defaultCheckbox = defaultCheckbox;
    this.externalTicketNotificationCheckBox = externalTicketNotificationCheckBox;
    this.floatingBottomButton = floatingBottomButton;
    this.labelInputField = labelInputField;
    this.pickStateInput = pickStateInput;
    this.plateInputField = plateInputField;
    this.switchLPR = switchLPR;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVehicleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so a given parent still shapes the
    // root's layout parameters while attaching stays under this method's control; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_vehicle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddVehicleFragmentBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up before the lookup, so when a view is null and
    // the block is left, id names exactly that view; only the first absent view is reported.
    int id;
    missingId: {
      id = R.id.defaultCheckbox;
      CheckBox defaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckbox == null) {
        break missingId;
      }
      id = R.id.externalTicketNotificationCheckBox;
      CheckBox externalTicketNotificationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (externalTicketNotificationCheckBox == null) {
        break missingId;
      }
      id = R.id.floating_bottom_button;
      View floatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      // Only the included view's binding is stored; the raw view is dropped.
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButton);
      id = R.id.labelInputField;
      MTextInputLayout labelInputField = ViewBindings.findChildViewById(rootView, id);
      if (labelInputField == null) {
        break missingId;
      }
      id = R.id.pickStateInput;
      ListPickInputField<USState> pickStateInput = ViewBindings.findChildViewById(rootView, id);
      if (pickStateInput == null) {
        break missingId;
      }
      id = R.id.plateInputField;
      MTextInputLayout plateInputField = ViewBindings.findChildViewById(rootView, id);
      if (plateInputField == null) {
        break missingId;
      }
      id = R.id.switchLPR;
      SwitchCompat switchLPR = ViewBindings.findChildViewById(rootView, id);
      if (switchLPR == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a LinearLayout; any other root type gives a
      // ClassCastException here rather than the missing-view error.
      return new AddVehicleFragmentBinding((LinearLayout) rootView, defaultCheckbox,
          externalTicketNotificationCheckBox, binding_floatingBottomButton, labelInputField,
          pickStateInput, plateInputField, switchLPR, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the integer id into a package:type/name
    // string, for example group.flowbird.mpp:id/switchLPR when that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
