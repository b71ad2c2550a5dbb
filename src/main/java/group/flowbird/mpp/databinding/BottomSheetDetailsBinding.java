/*
 * Binds the bottom_sheet_details layout, whose root is a NestedScrollView, to seventeen typed
 * fields: label and value text views, an allowsExtension LinearLayout, an extension icon and
 * label, and a RecyclerView for amenities. Control runs from either inflate overload into bind,
 * which looks up each ID under the root, and only then into the private constructor that stores
 * the references. A missing ID stops bind with a NullPointerException naming that ID, so no
 * instance ever holds a null view. The class keeps no static state; each instance only points into
 * the view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class BottomSheetDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a subclass; any
   * other class fails the cast in bind.
   */
  @NonNull
  public final LinearLayout allowsExtension;

  @NonNull
  public final MTextView amenitiesLabel;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView amenitiesRecyclerView;

  @NonNull
  public final MTextView generalInfo;

  @NonNull
  public final MTextView generalInfoLabel;

  @NonNull
  public final MTextView heightSizeLabel;

  @NonNull
  public final MTextView heightSizeValue;

  @NonNull
  public final MTextView hoursOfOperationLabel;

  @NonNull
  public final MTextView hoursOfOperationValue;

  @NonNull
  public final AppCompatImageView iconExtension;

  @NonNull
  public final MTextView labelExtension;

  @NonNull
  public final MTextView spaceAvailabilityLabel;

  @NonNull
  public final MTextView spaceAvailabilityValue;

  @NonNull
  public final MTextView tariffInfoLabel;

  @NonNull
  public final MTextView tariffInfoValue;

  @NonNull
  public final MTextView widthSizeLabel;

  @NonNull
  public final MTextView widthSizeValue;

  /**
   * Reached only from bind, after all seventeen lookups have succeeded, so every argument is
   * already known to be non-null.
   */
  private BottomSheetDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout allowsExtension, @NonNull MTextView amenitiesLabel,
      @NonNull RecyclerView amenitiesRecyclerView, @NonNull MTextView generalInfo,
      @NonNull MTextView generalInfoLabel, @NonNull MTextView heightSizeLabel,
      @NonNull MTextView heightSizeValue, @NonNull MTextView hoursOfOperationLabel,
      @NonNull MTextView hoursOfOperationValue, @NonNull AppCompatImageView iconExtension,
      @NonNull MTextView labelExtension, @NonNull MTextView spaceAvailabilityLabel,
      @NonNull MTextView spaceAvailabilityValue, @NonNull MTextView tariffInfoLabel,
      @NonNull MTextView tariffInfoValue, @NonNull MTextView widthSizeLabel,
      @NonNull MTextView widthSizeValue) {
    this.rootView = rootView;
    this.allowsExtension = allowsExtension;
    this.amenitiesLabel = amenitiesLabel;
    this.amenitiesRecyclerView = amenitiesRecyclerView;
    this.generalInfo = generalInfo;
    this.generalInfoLabel = generalInfoLabel;
    this.heightSizeLabel = heightSizeLabel;
    this.heightSizeValue = heightSizeValue;
    this.hoursOfOperationLabel = hoursOfOperationLabel;
    this.hoursOfOperationValue = hoursOfOperationValue;
    this.iconExtension = iconExtension;
    this.labelExtension = labelExtension;
    this.spaceAvailabilityLabel = spaceAvailabilityLabel;
    this.spaceAvailabilityValue = spaceAvailabilityValue;
    this.tariffInfoLabel = tariffInfoLabel;
    this.tariffInfoValue = tariffInfoValue;
    this.widthSizeLabel = widthSizeLabel;
    this.widthSizeValue = widthSizeValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root instead of the parent, and
    // that root is what bind must receive. Attachment is then done by addView when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Checks run from allowsExtension to widthSizeValue, so a miss at widthSizeValue means all
      // sixteen earlier lookups ran and succeeded before the break.
      id = R.id.allowsExtension;
      LinearLayout allowsExtension = ViewBindings.findChildViewById(rootView, id);
      if (allowsExtension == null) {
        break missingId;
      }

      id = R.id.amenitiesLabel;
      MTextView amenitiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesLabel == null) {
        break missingId;
      }

      id = R.id.amenitiesRecyclerView;
      RecyclerView amenitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      MTextView generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.generalInfoLabel;
      MTextView generalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoLabel == null) {
        break missingId;
      }

      id = R.id.heightSizeLabel;
      MTextView heightSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightSizeLabel == null) {
        break missingId;
      }

      id = R.id.heightSizeValue;
      MTextView heightSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (heightSizeValue == null) {
        break missingId;
      }

      id = R.id.hoursOfOperationLabel;
      MTextView hoursOfOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOperationLabel == null) {
        break missingId;
      }

      id = R.id.hoursOfOperationValue;
      MTextView hoursOfOperationValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOperationValue == null) {
        break missingId;
      }

      id = R.id.iconExtension;
      // Declared as AppCompatImageView, so a view under this ID of another class fails the cast on
      // assignment with ClassCastException rather than being reported as missing.
      AppCompatImageView iconExtension = ViewBindings.findChildViewById(rootView, id);
      if (iconExtension == null) {
        break missingId;
      }

      id = R.id.labelExtension;
      MTextView labelExtension = ViewBindings.findChildViewById(rootView, id);
      if (labelExtension == null) {
        break missingId;
      }

      id = R.id.spaceAvailabilityLabel;
      MTextView spaceAvailabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvailabilityLabel == null) {
        break missingId;
      }

      id = R.id.spaceAvailabilityValue;
      MTextView spaceAvailabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvailabilityValue == null) {
        break missingId;
      }

      id = R.id.tariffInfoLabel;
      MTextView tariffInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoLabel == null) {
        break missingId;
      }

      id = R.id.tariffInfoValue;
      MTextView tariffInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoValue == null) {
        break missingId;
      }

      id = R.id.widthSizeLabel;
      MTextView widthSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (widthSizeLabel == null) {
        break missingId;
      }

      id = R.id.widthSizeValue;
      MTextView widthSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (widthSizeValue == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView; binding any other root
      // type throws ClassCastException here.
      return new BottomSheetDetailsBinding((NestedScrollView) rootView, allowsExtension,
          amenitiesLabel, amenitiesRecyclerView, generalInfo, generalInfoLabel, heightSizeLabel,
          heightSizeValue, hoursOfOperationLabel, hoursOfOperationValue, iconExtension,
          labelExtension, spaceAvailabilityLabel, spaceAvailabilityValue, tariffInfoLabel,
          tariffInfoValue, widthSizeLabel, widthSizeValue);
    }
    // Runs only after a break, since the block's sole other exit is the return, so id is the ID
    // that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a resource exception, so callers handling a missing
    // view must catch that type. For a missing tariffInfoLabel the message ends in
    // ":id/tariffInfoLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
