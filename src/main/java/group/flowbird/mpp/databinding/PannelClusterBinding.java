/*
 * Binds pannel_cluster, a FrameLayout with a badge icon, a stroke view around it and a text view,
 * to typed fields. inflate builds the layout and passes its root to bind. bind resolves the three
 * ids in order and calls the private constructor only when all are present, and getRoot returns
 * the FrameLayout.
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
 * Typed handles for pannel_cluster, rooted at a FrameLayout.
 */
public final class PannelClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Plain View, so any view class under badge_white_stroke is accepted.
   */
  @NonNull
  public final View badgeWhiteStroke;

  @NonNull
  public final TextView textWithBg;

  private PannelClusterBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeIcon, @NonNull View badgeWhiteStroke, @NonNull TextView textWithBg) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeWhiteStroke = badgeWhiteStroke;
    this.textWithBg = textWithBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PannelClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PannelClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pannel_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PannelClusterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id naming the first missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.badge_icon;
      // findChildViewById never matches the root itself, and a view of the wrong class throws
      // ClassCastException.
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_white_stroke;
      View badgeWhiteStroke = ViewBindings.findChildViewById(rootView, id);
      if (badgeWhiteStroke == null) {
        break missingId;
      }

      id = R.id.text_with_bg;
      TextView textWithBg = ViewBindings.findChildViewById(rootView, id);
      if (textWithBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new PannelClusterBinding((FrameLayout) rootView, badgeIcon, badgeWhiteStroke, textWithBg);
    }
    // Example: if only text_with_bg is missing, both badge lookups pass, id equals
    // R.id.text_with_bg, and the message ends with package:id/text_with_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
