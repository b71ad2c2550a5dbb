/*
 * Exposes only a FrameLayout root, with no child lookups. inflate creates the view and optionally
 * attaches it; bind just casts a given view.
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
 * Binding for snackbar_container_layout, written by hand in the shape of the generated ones.
 */
public final class SnackbarContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SnackbarContainerLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarContainerLayoutBinding bind(@NonNull View rootView) {
    // The only check is the cast, which throws ClassCastException for a root that is not a
    // FrameLayout.
    return new SnackbarContainerLayoutBinding((FrameLayout) rootView);
  }
}
