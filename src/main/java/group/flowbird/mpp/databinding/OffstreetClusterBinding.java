/*
 * Wraps the root of offstreet_cluster in a binding that exposes no child views: inflate builds the
 * layout, and bind only casts its root to FrameLayout.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Typed handles for offstreet_cluster, rooted at a FrameLayout.
 */
public final class OffstreetClusterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OffstreetClusterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffstreetClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffstreetClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.offstreet_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffstreetClusterBinding bind(@NonNull View rootView) {
    // No ids are looked up, so there is no missing-view error here; a root that is not a
    // FrameLayout throws ClassCastException.
    return new OffstreetClusterBinding((FrameLayout) rootView);
  }
}
