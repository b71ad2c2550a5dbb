/*
 * Gives typed access to the close button, swipe handle and text of bottom_sheet_head. inflate
 * creates the layout and calls bind. bind finds the three children beneath the LinearLayout root
 * and stops at the first missing one with a NullPointerException naming its id.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Typed handles for bottom_sheet_head, rooted at a LinearLayout.
 */
public final class BottomSheetHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Kept as a plain View, since bind asks for nothing more specific.
   */
  @NonNull
  public final View swipeHandle;

  @NonNull
  public final MTextView textHandle;

  private BottomSheetHeadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull View swipeHandle, @NonNull MTextView textHandle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.swipeHandle = swipeHandle;
    this.textHandle = textHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only sets layout parameters until addView attaches the root,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use underscores, close_button here, while the fields use camel case; the error
      // message shows the underscore name.
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.swipe_handle;
      View swipeHandle = ViewBindings.findChildViewById(rootView, id);
      if (swipeHandle == null) {
        break missingId;
      }

      id = R.id.text_handle;
      MTextView textHandle = ViewBindings.findChildViewById(rootView, id);
      if (textHandle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new BottomSheetHeadBinding((LinearLayout) rootView, closeButton, swipeHandle, textHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
