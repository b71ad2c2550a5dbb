/*
 * Exposes the views of bottom_sheet_main_button_layout: a MaterialButton, a LinearLayout
 * background, an icon and a text, all under a FrameLayout root. inflate builds the layout and
 * hands its root to bind. bind looks up the four children in order and throws naming the first id
 * it does not find. The binding only stores references; it sets no listeners or content.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Typed handles for bottom_sheet_main_button_layout, rooted at a FrameLayout.
 */
public final class BottomSheetMainButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bottomSheetButton;

  @NonNull
  public final LinearLayout buttonBackground;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final MTextView buttonText;

  private BottomSheetMainButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bottomSheetButton, @NonNull LinearLayout buttonBackground, @NonNull AppCompatImageView buttonIcon, @NonNull MTextView buttonText) {
    this.rootView = rootView;
    this.bottomSheetButton = bottomSheetButton;
    this.buttonBackground = buttonBackground;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMainButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only supplies layout parameters; a later addView attaches
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_main_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMainButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only beneath the root, so the FrameLayout root itself can never
      // match one of these ids.
      id = R.id.bottom_sheet_button;
      MaterialButton bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.button_background;
      LinearLayout buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_icon;
      AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.button_text;
      MTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Requires a FrameLayout root for the cast.
      return new BottomSheetMainButtonLayoutBinding((FrameLayout) rootView, bottomSheetButton, buttonBackground, buttonIcon, buttonText);
    }
    // For example, group.flowbird.mpp:id/button_icon if the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
