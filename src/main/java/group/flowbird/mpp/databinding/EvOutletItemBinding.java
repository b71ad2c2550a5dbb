/*
 * Gives typed access to the ten child views of an inflated ev_outlet_item layout: five ImageView
 * icons and images and five TextView labels. Both inflate overloads load the layout and pass the
 * root to bind. bind resolves every child by id in declaration order and only then calls the
 * private constructor. If any id is absent, bind stops at that view and throws a
 * NullPointerException naming it, so an instance always holds non-null references in all ten
 * fields.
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
import group.flowbird.mpp.R;

/**
 * Typed handles for ev_outlet_item, rooted at a LinearLayout.
 */
public final class EvOutletItemBinding implements ViewBinding {
  /**
   * Root of the item, exposed through getRoot; the bound children are reached through the public
   * fields rather than through this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView evConnectorDetailsAvailableIcon;

  @NonNull
  public final ImageView evConnectorDetailsNoConnectionIcon;

  @NonNull
  public final ImageView evConnectorDetailsOutletIcon;

  @NonNull
  public final TextView evConnectorDetailsTitle;

  @NonNull
  public final ImageView evConnectorDetailsTitleIcon;

  /**
   * evConnectorPowerValues and evConnectorRateValues are plain TextViews; bind does not set their
   * content, so any text they show comes from the layout or from callers.
   */
  @NonNull
  public final TextView evConnectorPowerValues;

  @NonNull
  public final TextView evConnectorRateValues;

  @NonNull
  public final ImageView outletImage;

  @NonNull
  public final TextView outletPower;

  @NonNull
  public final TextView outletsAvailability;

  /**
   * Only bind calls this, after checking each reference, so the constructor itself does no
   * validation.
   */
  private EvOutletItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView evConnectorDetailsAvailableIcon, @NonNull ImageView evConnectorDetailsNoConnectionIcon, @NonNull ImageView evConnectorDetailsOutletIcon, @NonNull TextView evConnectorDetailsTitle, @NonNull ImageView evConnectorDetailsTitleIcon, @NonNull TextView evConnectorPowerValues, @NonNull TextView evConnectorRateValues, @NonNull ImageView outletImage, @NonNull TextView outletPower, @NonNull TextView outletsAvailability) {
    this.rootView = rootView;
    this.evConnectorDetailsAvailableIcon = evConnectorDetailsAvailableIcon;
    this.evConnectorDetailsNoConnectionIcon = evConnectorDetailsNoConnectionIcon;
    this.evConnectorDetailsOutletIcon = evConnectorDetailsOutletIcon;
    this.evConnectorDetailsTitle = evConnectorDetailsTitle;
    this.evConnectorDetailsTitleIcon = evConnectorDetailsTitleIcon;
    this.evConnectorPowerValues = evConnectorPowerValues;
    this.evConnectorRateValues = evConnectorRateValues;
    this.outletImage = outletImage;
    this.outletPower = outletPower;
    this.outletsAvailability = outletsAvailability;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvOutletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, which leaves the
    // root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvOutletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the layout params parent would give,
    // and leaves the next step to decide whether to add the view.
    View root = inflater.inflate(R.layout.ev_outlet_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvOutletItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id just tried.
    missingId: {
      id = R.id.ev_connector_details_available_icon;
      // findChildViewById looks only among rootView's descendants, not at rootView itself, and
      // returns null when nothing matches.
      ImageView evConnectorDetailsAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorDetailsAvailableIcon == null) {
        break missingId;
      }

      id = R.id.ev_connector_details_no_connection_icon;
      ImageView evConnectorDetailsNoConnectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorDetailsNoConnectionIcon == null) {
        break missingId;
      }

      id = R.id.ev_connector_details_outlet_icon;
      ImageView evConnectorDetailsOutletIcon = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorDetailsOutletIcon == null) {
        break missingId;
      }

      id = R.id.ev_connector_details_title;
      TextView evConnectorDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorDetailsTitle == null) {
        break missingId;
      }

      id = R.id.ev_connector_details_title_icon;
      ImageView evConnectorDetailsTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorDetailsTitleIcon == null) {
        break missingId;
      }

      id = R.id.ev_connector_power_values;
      TextView evConnectorPowerValues = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorPowerValues == null) {
        break missingId;
      }

      id = R.id.ev_connector_rate_values;
      TextView evConnectorRateValues = ViewBindings.findChildViewById(rootView, id);
      if (evConnectorRateValues == null) {
        break missingId;
      }

      id = R.id.outlet_image;
      ImageView outletImage = ViewBindings.findChildViewById(rootView, id);
      if (outletImage == null) {
        break missingId;
      }

      id = R.id.outlet_power;
      TextView outletPower = ViewBindings.findChildViewById(rootView, id);
      if (outletPower == null) {
        break missingId;
      }

      id = R.id.outlets_availability;
      TextView outletsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (outletsAvailability == null) {
        break missingId;
      }

      // All ten lookups passed; the cast requires the root to be a LinearLayout, otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new EvOutletItemBinding((LinearLayout) rootView, evConnectorDetailsAvailableIcon, evConnectorDetailsNoConnectionIcon, evConnectorDetailsOutletIcon, evConnectorDetailsTitle, evConnectorDetailsTitleIcon, evConnectorPowerValues, evConnectorRateValues, outletImage, outletPower, outletsAvailability);
    }
    // Resolves the failing id to its resource name, so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
