/*
 * Wraps floating_bottom_button, a layout whose root view is itself a MaterialButton, so there are
 * no children to look up and getRoot returns the button. bind only checks for null and casts.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import group.flowbird.mpp.R;

/**
 * Binding for floating_bottom_button: the main button pinned under a screen.
 */
public final class FloatingBottomButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private FloatingBottomButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingBottomButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a clear
    // NullPointerException for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a MaterialButton fails this cast with ClassCastException, e.g. when the
    // included layout's root type changes.
    return new FloatingBottomButtonBinding((MaterialButton) rootView);
  }
}
