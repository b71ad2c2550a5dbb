/*
 * Binds fragment_ev_filters, combining four directly resolved views with three included layouts:
 * the charging details panel, the bottom button and the toolbar. Each include is wrapped in its
 * own binding. bind walks the ids in a fixed order and binds an include the moment it is found, so
 * the nested layout is checked before any later top-level id is searched. Callers reach nested
 * views through the nested binding fields, e.g. evChargingDetails.seekBar.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.FiltersParkingTypeSwitch;

/**
 * Typed handles for fragment_ev_filters, rooted at a LinearLayout.
 */
public final class FragmentEvFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by EvChargingDetailsBinding.bind, so its fourteen children have already been checked
   * whenever this binding exists.
   */
  @NonNull
  public final EvChargingDetailsBinding evChargingDetails;

  /**
   * Its root is the MaterialButton itself; floatingBottomButton.getRoot() reaches the button.
   */
  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  /**
   * The only SwitchCompat here; the two parking type toggles use FiltersParkingTypeSwitch instead.
   */
  @NonNull
  public final SwitchCompat onstreetAvailabilitySwitch;

  @NonNull
  public final FiltersParkingTypeSwitch parkingTypeEv;

  @NonNull
  public final MTextView parkingTypeLabel;

  @NonNull
  public final FiltersParkingTypeSwitch parkingTypeOnstreet;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private FragmentEvFiltersBinding(@NonNull LinearLayout rootView, @NonNull EvChargingDetailsBinding evChargingDetails, @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull SwitchCompat onstreetAvailabilitySwitch, @NonNull FiltersParkingTypeSwitch parkingTypeEv, @NonNull MTextView parkingTypeLabel, @NonNull FiltersParkingTypeSwitch parkingTypeOnstreet, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.evChargingDetails = evChargingDetails;
    this.floatingBottomButton = floatingBottomButton;
    this.onstreetAvailabilitySwitch = onstreetAvailabilitySwitch;
    this.parkingTypeEv = parkingTypeEv;
    this.parkingTypeLabel = parkingTypeLabel;
    this.parkingTypeOnstreet = parkingTypeOnstreet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ev_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ev_charging_details;
      // The include's root carries this id, so its children are found by the nested bind, not by
      // this method.
      View evChargingDetails = ViewBindings.findChildViewById(rootView, id);
      if (evChargingDetails == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming the inner view if the include lacks any of its
      // required children, before any later id here is checked.
      EvChargingDetailsBinding binding_evChargingDetails = EvChargingDetailsBinding.bind(evChargingDetails);

      id = R.id.floating_bottom_button;
      View floatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      // FloatingBottomButtonBinding.bind only casts, so this succeeds for any found view that is a
      // MaterialButton.
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButton);

      id = R.id.onstreet_availability_switch;
      SwitchCompat onstreetAvailabilitySwitch = ViewBindings.findChildViewById(rootView, id);
      if (onstreetAvailabilitySwitch == null) {
        break missingId;
      }

      id = R.id.parking_type_ev;
      FiltersParkingTypeSwitch parkingTypeEv = ViewBindings.findChildViewById(rootView, id);
      if (parkingTypeEv == null) {
        break missingId;
      }

      id = R.id.parking_type_label;
      MTextView parkingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkingTypeLabel == null) {
        break missingId;
      }

      id = R.id.parking_type_onstreet;
      FiltersParkingTypeSwitch parkingTypeOnstreet = ViewBindings.findChildViewById(rootView, id);
      if (parkingTypeOnstreet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is also used by facebook_account_fragment; the same id resource serves both
      // layouts because each lookup is scoped to its own root.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // All seven pieces were found; the cast requires the root to be a LinearLayout.
      return new FragmentEvFiltersBinding((LinearLayout) rootView, binding_evChargingDetails, binding_floatingBottomButton, onstreetAvailabilitySwitch, parkingTypeEv, parkingTypeLabel, parkingTypeOnstreet, binding_toolbar);
    }
    // Only misses in this method reach here; a missing child inside evChargingDetails is reported
    // from EvChargingDetailsBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
