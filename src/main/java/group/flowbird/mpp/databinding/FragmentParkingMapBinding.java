/*
 * Collects the map, its overlays and an included block of map buttons from fragment_parking_map
 * into one typed holder. Both inflate methods go through bind. bind walks six ids in a fixed
 * order, wraps the included buttons layout in its own MapButtonsLayoutBinding, and throws with the
 * first id it cannot find. getRoot returns the FrameLayout under which every view was found.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import group.flowbird.mpp.R;
import group.flowbird.mpp.views.CustomBottomSheet;

/**
 * Typed handles for fragment_parking_map, rooted at a FrameLayout.
 */
public final class FragmentParkingMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomBottomSheet bottomSheet;

  /**
   * A nested binding rather than a view, so the map buttons are reached through
   * MapButtonsLayoutBinding.
   */
  @NonNull
  public final MapButtonsLayoutBinding buttonsLayout;

  /**
   * bind only finds the MapView. Nothing here forwards lifecycle calls to it, which a MapView
   * needs before it shows a map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar markersLoadingProgress;

  @NonNull
  public final LinearLayout occupancyLegend;

  @NonNull
  public final FloatingActionButton qrCodeButton;

  private FragmentParkingMapBinding(@NonNull FrameLayout rootView, @NonNull CustomBottomSheet bottomSheet, @NonNull MapButtonsLayoutBinding buttonsLayout, @NonNull MapView map, @NonNull ProgressBar markersLoadingProgress, @NonNull LinearLayout occupancyLegend, @NonNull FloatingActionButton qrCodeButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonsLayout = buttonsLayout;
    this.map = map;
    this.markersLoadingProgress = markersLoadingProgress;
    this.occupancyLegend = occupancyLegend;
    this.qrCodeButton = qrCodeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // ViewBindings.findChildViewById searches the root's descendants but never the root itself.
      CustomBottomSheet bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      // Any exception from MapButtonsLayoutBinding.bind is thrown here, before map and the later
      // ids are checked.
      MapButtonsLayoutBinding binding_buttonsLayout = MapButtonsLayoutBinding.bind(buttonsLayout);

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.markers_loading_progress;
      ProgressBar markersLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (markersLoadingProgress == null) {
        break missingId;
      }

      id = R.id.occupancy_legend;
      LinearLayout occupancyLegend = ViewBindings.findChildViewById(rootView, id);
      if (occupancyLegend == null) {
        break missingId;
      }

      id = R.id.qr_code_button;
      FloatingActionButton qrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentParkingMapBinding((FrameLayout) rootView, bottomSheet, binding_buttonsLayout, map, markersLoadingProgress, occupancyLegend, qrCodeButton);
    }
    // For example, with markers_loading_progress absent, id is R.id.markers_loading_progress and
    // the message names it. occupancy_legend and qr_code_button are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
