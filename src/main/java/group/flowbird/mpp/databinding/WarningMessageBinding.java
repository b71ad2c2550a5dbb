/*
 * Wraps the warning message layout; no child views are looked up, so the binding consists only of
 * the LinearLayout root.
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
 * Binding for warning_message: a warning message block.
 */
public final class WarningMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WarningMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only for a true attachToParent and a non-null
    // parent.
    View root = inflater.inflate(R.layout.warning_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningMessageBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; any view that is not a LinearLayout fails
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WarningMessageBinding((LinearLayout) rootView);
  }
}
