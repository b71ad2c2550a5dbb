/*
 * Binds onstreet_map_panel_small, a FrameLayout with a background image and an icon, to typed
 * fields. inflate builds the tree and hands its root to bind, which requires both ids before
 * calling the private constructor. getRoot returns the FrameLayout.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for onstreet_map_panel_small, rooted at a FrameLayout.
 */
public final class OnstreetMapPanelSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  private OnstreetMapPanelSmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnstreetMapPanelSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnstreetMapPanelSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching it afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.onstreet_map_panel_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnstreetMapPanelSmallBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id naming the first missing view, and the code after the block reports it.
    missingId: {
      id = R.id.background;
      // Only children of the root are searched. A view of another class than ImageView under this
      // id throws ClassCastException rather than taking the missing-id path.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new OnstreetMapPanelSmallBinding((FrameLayout) rootView, background, icon);
    }
    // Example: if background is present but icon is not, id equals R.id.icon and the message ends
    // with package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
