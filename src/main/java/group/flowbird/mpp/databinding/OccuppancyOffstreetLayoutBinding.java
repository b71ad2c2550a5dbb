/*
 * Binds occuppancy_offstreet_layout, a LinearLayout holding an icon and a label, to typed fields.
 * inflate builds the view tree and passes its root to bind. bind requires occupancy_icon and
 * occupancy_label among the root's descendants before calling the private constructor, and getRoot
 * returns the root for the caller to place.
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
 * Typed handles for occuppancy_offstreet_layout, rooted at a LinearLayout.
 */
public final class OccuppancyOffstreetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView occupancyIcon;

  @NonNull
  public final TextView occupancyLabel;

  private OccuppancyOffstreetLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView occupancyIcon, @NonNull TextView occupancyLabel) {
    this.rootView = rootView;
    this.occupancyIcon = occupancyIcon;
    this.occupancyLabel = occupancyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OccuppancyOffstreetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OccuppancyOffstreetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.occuppancy_offstreet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccuppancyOffstreetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label is break missingId; id holds the current lookup, so after a break it names the
    // first missing view.
    missingId: {
      id = R.id.occupancy_icon;
      // findChildViewById skips the root itself and returns null for a non-ViewGroup root. A view
      // of the wrong class under this id throws ClassCastException.
      ImageView occupancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (occupancyIcon == null) {
        break missingId;
      }

      id = R.id.occupancy_label;
      TextView occupancyLabel = ViewBindings.findChildViewById(rootView, id);
      if (occupancyLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new OccuppancyOffstreetLayoutBinding((LinearLayout) rootView, occupancyIcon, occupancyLabel);
    }
    // Example: if only occupancy_label is missing, id equals R.id.occupancy_label and the message
    // ends with package:id/occupancy_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
