/*
 * Wraps a layout with no bound children, exposing only its LinearLayout root. inflate creates the
 * view and then calls bind. bind only casts the root, so the two differ only in who supplies the
 * view.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for route_button_layout, written by hand in the shape of the generated ones.
 */
public final class RouteButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RouteButtonLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. A later addView attaches the view, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.route_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteButtonLayoutBinding bind(@NonNull View rootView) {
    // No child lookups are made. A root that is not a LinearLayout throws ClassCastException.
    return new RouteButtonLayoutBinding((LinearLayout) rootView);
  }
}
