/*
 * Wraps button_with_background, whose FrameLayout root holds one required button. inflate builds
 * the layout and calls bind, which finds the button or throws naming its id. The root is also
 * exposed as buttonBackground.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;

/**
 * Binding for button_with_background: one button on a coloured strip.
 */
public final class ButtonWithBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  /** The coloured strip: the root itself, which carries the id button_background. */
  @NonNull
  public final FrameLayout buttonBackground;

  /**
   * buttonBackground is set from the root rather than looked up, because findChildViewById
   * searches only the root's children and would never return the root.
   */
  private ButtonWithBackgroundBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
    this.buttonBackground = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithBackgroundBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; the check throws directly.
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires a FrameLayout root; the same object becomes both rootView and buttonBackground.
    return new ButtonWithBackgroundBinding((FrameLayout) rootView, button);
  }
}
