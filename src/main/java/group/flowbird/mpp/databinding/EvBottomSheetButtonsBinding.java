/*
 * Binds the ev_bottom_sheet_buttons layout: inflate builds the tree and bind finds five views
 * below the LinearLayout root, two MaterialButtons plus a LinearLayout with an image and a label,
 * and keeps them in final public fields. Lookups go through ViewBindings.findChildViewById, which
 * searches the root's children and not the root itself. A missing view makes bind throw a
 * NullPointerException naming it.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import group.flowbird.mpp.R;

/**
 * Typed handles for ev_bottom_sheet_buttons, rooted at a LinearLayout.
 */
public final class EvBottomSheetButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton parkAndChargeButton;

  @NonNull
  public final MaterialButton parkOnlyButton;

  /**
   * Typed as a LinearLayout, not a Button; routeButtonImage and routeButtonLabel are looked up
   * separately from the root.
   */
  @NonNull
  public final LinearLayout routeButton;

  @NonNull
  public final ImageView routeButtonImage;

  @NonNull
  public final TextView routeButtonLabel;

  private EvBottomSheetButtonsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton parkAndChargeButton, @NonNull MaterialButton parkOnlyButton, @NonNull LinearLayout routeButton, @NonNull ImageView routeButtonImage, @NonNull TextView routeButtonLabel) {
    this.rootView = rootView;
    this.parkAndChargeButton = parkAndChargeButton;
    this.parkOnlyButton = parkOnlyButton;
    this.routeButton = routeButton;
    this.routeButtonImage = routeButtonImage;
    this.routeButtonLabel = routeButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ev_bottom_sheet_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvBottomSheetButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the message names the first missing view in the order
    // below; with park_only_button and route_button_label absent, it names park_only_button.
    missingId: {
      id = R.id.park_and_charge_button;
      // Children are searched one by one in child order, so with duplicated ids the match in the
      // earliest child wins.
      MaterialButton parkAndChargeButton = ViewBindings.findChildViewById(rootView, id);
      if (parkAndChargeButton == null) {
        break missingId;
      }

      id = R.id.park_only_button;
      MaterialButton parkOnlyButton = ViewBindings.findChildViewById(rootView, id);
      if (parkOnlyButton == null) {
        break missingId;
      }

      id = R.id.route_button;
      LinearLayout routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.route_button_image;
      ImageView routeButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (routeButtonImage == null) {
        break missingId;
      }

      id = R.id.route_button_label;
      TextView routeButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (routeButtonLabel == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new EvBottomSheetButtonsBinding((LinearLayout) rootView, parkAndChargeButton, parkOnlyButton, routeButton, routeButtonImage, routeButtonLabel);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
