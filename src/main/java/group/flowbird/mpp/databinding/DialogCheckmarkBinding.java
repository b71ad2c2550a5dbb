/*
 * A view binding for dialog_checkmark, whose whole layout is a single AppCompatImageView with no
 * child lookups. inflate optionally attaches the root to a parent and then calls bind, which
 * checks the root and wraps it.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class DialogCheckmarkBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private DialogCheckmarkBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_checkmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckmarkBinding bind(@NonNull View rootView) {
    // Without this check, casting null would not throw, and a binding holding a null root would be
    // returned. There is no findViewById call here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an AppCompatImageView.
    return new DialogCheckmarkBinding((AppCompatImageView) rootView);
  }
}
