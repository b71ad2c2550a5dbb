/*
 * Holds the LinearLayout root of the bottom_sheet_fill layout together with eight views found
 * under it, among them a TabLayout and a FrameLayout named container. Either inflate overload
 * hands its root to bind, which checks each ID in turn. It calls the private constructor only when
 * all eight are found, and otherwise throws a NullPointerException that names the first missing
 * ID.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class BottomSheetFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView address;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so any widget class under this ID passes the assignment in bind; only its
   * absence makes bind fail.
   */
  @NonNull
  public final View dynamicMarginBottom;

  @NonNull
  public final View dynamicMarginTop;

  @NonNull
  public final LinearLayout mainContentSheetLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView vacant;

  /**
   * Private, so every instance comes from bind with all eight views already checked.
   */
  private BottomSheetFillBinding(@NonNull LinearLayout rootView, @NonNull MTextView address,
      @NonNull FrameLayout container, @NonNull View dynamicMarginBottom,
      @NonNull View dynamicMarginTop, @NonNull LinearLayout mainContentSheetLayout,
      @NonNull TabLayout tabLayout, @NonNull MTextView title, @NonNull MTextView vacant) {
    this.rootView = rootView;
    this.address = address;
    this.container = container;
    this.dynamicMarginBottom = dynamicMarginBottom;
    this.dynamicMarginTop = dynamicMarginTop;
    this.mainContentSheetLayout = mainContentSheetLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vacant = vacant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and goes to
    // bind; addView performs any attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_fill, parent, false);
    // attachToParent true with a null parent fails with NullPointerException inside this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order matters only for reporting: with address and title both absent, the break happens at
      // address and title is never looked up.
      id = R.id.address;
      MTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dynamicMarginBottom;
      View dynamicMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMarginBottom == null) {
        break missingId;
      }

      id = R.id.dynamicMarginTop;
      View dynamicMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMarginTop == null) {
        break missingId;
      }

      id = R.id.mainContentSheetLayout;
      LinearLayout mainContentSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentSheetLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Declared as TabLayout, so a view of another class under this ID throws ClassCastException
      // on assignment instead of the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vacant;
      MTextView vacant = ViewBindings.findChildViewById(rootView, id);
      if (vacant == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // eight lookups succeed.
      return new BottomSheetFillBinding((LinearLayout) rootView, address, container,
          dynamicMarginBottom, dynamicMarginTop, mainContentSheetLayout, tabLayout, title, vacant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
