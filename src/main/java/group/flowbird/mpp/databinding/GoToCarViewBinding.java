/*
 * Wraps a layout whose only exposed view is its LinearLayout root, so bind performs no child
 * lookups and getRoot is the one accessor.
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
 * Binding for go_to_car_view: the way back to the parked car.
 */
public final class GoToCarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GoToCarViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoToCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand only when asked; a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.go_to_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToCarViewBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView" so a null argument is reported before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GoToCarViewBinding((LinearLayout) rootView);
  }
}
