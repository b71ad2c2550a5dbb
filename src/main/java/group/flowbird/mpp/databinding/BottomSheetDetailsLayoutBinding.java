/*
 * Wraps the bottom_sheet_details_layout view tree, rooted at a NestedScrollView, in ten final
 * fields: two LinearLayouts, seven MTextView fields and an AppCompatImageView. Either inflate
 * overload passes the new root to bind, which looks up the ten IDs in a fixed order and builds the
 * object only when all are present. A missing ID ends in a NullPointerException naming it, so
 * callers can use every field without null checks.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class BottomSheetDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final LinearLayout longestParkingLayout;

  @NonNull
  public final MTextView longestParkingPeriod;

  @NonNull
  public final MTextView longestParkingPeriodLabel;

  @NonNull
  public final MTextView parkingMeterStatus;

  @NonNull
  public final MTextView parkingMeterStatusLabel;

  @NonNull
  public final MTextView privateCars;

  @NonNull
  public final MTextView tvChargeTitle;

  @NonNull
  public final MTextView tvChargeValue;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  /**
   * Only bind calls this, after each of the ten lookups returned non-null.
   */
  private BottomSheetDetailsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout chargeLayout, @NonNull LinearLayout longestParkingLayout,
      @NonNull MTextView longestParkingPeriod, @NonNull MTextView longestParkingPeriodLabel,
      @NonNull MTextView parkingMeterStatus, @NonNull MTextView parkingMeterStatusLabel,
      @NonNull MTextView privateCars, @NonNull MTextView tvChargeTitle,
      @NonNull MTextView tvChargeValue, @NonNull AppCompatImageView vehicleIcon) {
    this.rootView = rootView;
    this.chargeLayout = chargeLayout;
    this.longestParkingLayout = longestParkingLayout;
    this.longestParkingPeriod = longestParkingPeriod;
    this.longestParkingPeriodLabel = longestParkingPeriodLabel;
    this.parkingMeterStatus = parkingMeterStatus;
    this.parkingMeterStatusLabel = parkingMeterStatusLabel;
    this.privateCars = privateCars;
    this.tvChargeTitle = tvChargeTitle;
    this.tvChargeValue = tvChargeValue;
    this.vehicleIcon = vehicleIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToRoot false keeps the
    // return value as the inflated root, so bind can look up its children.
    View root = inflater.inflate(R.layout.bottom_sheet_details_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Because lookups go in this order, a layout lacking both chargeLayout and vehicleIcon is
      // reported as missing chargeLayout.
      id = R.id.chargeLayout;
      LinearLayout chargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = R.id.longestParkingLayout;
      LinearLayout longestParkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (longestParkingLayout == null) {
        break missingId;
      }

      id = R.id.longestParkingPeriod;
      MTextView longestParkingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (longestParkingPeriod == null) {
        break missingId;
      }

      id = R.id.longestParkingPeriodLabel;
      MTextView longestParkingPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (longestParkingPeriodLabel == null) {
        break missingId;
      }

      id = R.id.parkingMeterStatus;
      MTextView parkingMeterStatus = ViewBindings.findChildViewById(rootView, id);
      if (parkingMeterStatus == null) {
        break missingId;
      }

      id = R.id.parkingMeterStatusLabel;
      MTextView parkingMeterStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (parkingMeterStatusLabel == null) {
        break missingId;
      }

      id = R.id.privateCars;
      MTextView privateCars = ViewBindings.findChildViewById(rootView, id);
      if (privateCars == null) {
        break missingId;
      }

      id = R.id.tvChargeTitle;
      MTextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tvChargeValue;
      MTextView tvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeValue == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      // A view under this ID that is not an AppCompatImageView fails the assignment cast with
      // ClassCastException, which bind does not turn into the missing-view message.
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the cast then requires the root to be a
      // NestedScrollView or throws ClassCastException.
      return new BottomSheetDetailsLayoutBinding((NestedScrollView) rootView, chargeLayout,
          longestParkingLayout, longestParkingPeriod, longestParkingPeriodLabel, parkingMeterStatus,
          parkingMeterStatusLabel, privateCars, tvChargeTitle, tvChargeValue, vehicleIcon);
    }
    // id still holds the last ID tried, which after a break is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example ending in ":id/parkingMeterStatus"
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
