/*
 * Binds panel_cluster_with_icon, a FrameLayout holding one text view, to a typed field. inflate
 * builds the layout and passes its root to bind, which requires text_with_bg among the root's
 * children before calling the private constructor.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for panel_cluster_with_icon, rooted at a FrameLayout.
 */
public final class PanelClusterWithIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textWithBg;

  private PanelClusterWithIconBinding(@NonNull FrameLayout rootView, @NonNull TextView textWithBg) {
    this.rootView = rootView;
    this.textWithBg = textWithBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelClusterWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelClusterWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_cluster_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelClusterWithIconBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to R.id.text_with_bg.
    missingId: {
      id = R.id.text_with_bg;
      // Only views below the root are searched. A non-TextView under this id throws
      // ClassCastException.
      TextView textWithBg = ViewBindings.findChildViewById(rootView, id);
      if (textWithBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new PanelClusterWithIconBinding((FrameLayout) rootView, textWithBg);
    }
    // The message ends with the resource name of the missing view, of the form
    // package:id/text_with_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
