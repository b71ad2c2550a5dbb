/*
 * Binds onstreet_map_panel, a FrameLayout with a background image, a badge icon, a stroke view
 * around the badge and a cost text, to typed fields. inflate builds the tree and passes its root
 * to bind, which resolves the four ids in order and calls the private constructor only when all of
 * them are found. getRoot returns the FrameLayout for the caller to render or attach.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for onstreet_map_panel, rooted at a FrameLayout.
 */
public final class OnstreetMapPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Plain View, so any view class under badge_white_stroke is accepted.
   */
  @NonNull
  public final View badgeWhiteStroke;

  @NonNull
  public final TextView costOnstreetPin;

  private OnstreetMapPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull ImageView badgeIcon, @NonNull View badgeWhiteStroke, @NonNull TextView costOnstreetPin) {
    this.rootView = rootView;
    this.background = background;
    this.badgeIcon = badgeIcon;
    this.badgeWhiteStroke = badgeWhiteStroke;
    this.costOnstreetPin = costOnstreetPin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnstreetMapPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnstreetMapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onstreet_map_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnstreetMapPanelBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup, so a break leaves it naming the first view not found; later ids
    // are then never checked.
    missingId: {
      id = R.id.background;
      // findChildViewById searches only below the root, so the root itself never counts as the
      // background. A non-ImageView under this id throws ClassCastException.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_white_stroke;
      View badgeWhiteStroke = ViewBindings.findChildViewById(rootView, id);
      if (badgeWhiteStroke == null) {
        break missingId;
      }

      id = R.id.cost_onstreet_pin;
      TextView costOnstreetPin = ViewBindings.findChildViewById(rootView, id);
      if (costOnstreetPin == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, which matches the type of getRoot.
      return new OnstreetMapPanelBinding((FrameLayout) rootView, background, badgeIcon, badgeWhiteStroke, costOnstreetPin);
    }
    // Example: with badge_icon absent, id equals R.id.badge_icon and the message ends with
    // package:id/badge_icon, even if cost_onstreet_pin is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
