/*
 * Holds seven AppCompatImageView controls of a map button layout (bus, car, truck, map type,
 * location and two zoom buttons) behind final fields. inflate creates the tree and calls bind,
 * which searches beneath the root for each id in the order the fields are declared and returns a
 * binding only when all seven are present. The first absent id ends the search with a
 * NullPointerException that names it, so later ids are never checked. The LinearLayout root is
 * exposed through getRoot for adding to a container.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for map_buttons_layout, rooted at a LinearLayout.
 */
public final class MapButtonsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView busButton;

  @NonNull
  public final AppCompatImageView carButton;

  @NonNull
  public final AppCompatImageView changeMapTypeButton;

  @NonNull
  public final AppCompatImageView myLocationButton;

  @NonNull
  public final AppCompatImageView truckButton;

  @NonNull
  public final AppCompatImageView zoomMinus;

  @NonNull
  public final AppCompatImageView zoomPlus;

  private MapButtonsLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView busButton, @NonNull AppCompatImageView carButton, @NonNull AppCompatImageView changeMapTypeButton, @NonNull AppCompatImageView myLocationButton, @NonNull AppCompatImageView truckButton, @NonNull AppCompatImageView zoomMinus, @NonNull AppCompatImageView zoomPlus) {
    this.rootView = rootView;
    this.busButton = busButton;
    this.carButton = carButton;
    this.changeMapTypeButton = changeMapTypeButton;
    this.myLocationButton = myLocationButton;
    this.truckButton = truckButton;
    this.zoomMinus = zoomMinus;
    this.zoomPlus = zoomPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the branch below adds the root instead and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapButtonsLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after any break, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.bus_button;
      // Looks only below the root and yields null when no descendant has the id.
      AppCompatImageView busButton = ViewBindings.findChildViewById(rootView, id);
      if (busButton == null) {
        break missingId;
      }

      id = R.id.car_button;
      AppCompatImageView carButton = ViewBindings.findChildViewById(rootView, id);
      if (carButton == null) {
        break missingId;
      }

      id = R.id.change_map_type_button;
      AppCompatImageView changeMapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeMapTypeButton == null) {
        break missingId;
      }

      id = R.id.my_location_button;
      AppCompatImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.truck_button;
      AppCompatImageView truckButton = ViewBindings.findChildViewById(rootView, id);
      if (truckButton == null) {
        break missingId;
      }

      id = R.id.zoom_minus;
      AppCompatImageView zoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (zoomMinus == null) {
        break missingId;
      }

      id = R.id.zoom_plus;
      AppCompatImageView zoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (zoomPlus == null) {
        break missingId;
      }

      return new MapButtonsLayoutBinding((LinearLayout) rootView, busButton, carButton, changeMapTypeButton, myLocationButton, truckButton, zoomMinus, zoomPlus);
    }
    // For example, a layout with no zoom_plus passes six checks and throws with a message ending
    // in ":id/zoom_plus"; missing both zoom buttons reports only zoom_minus, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
