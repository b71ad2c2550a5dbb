/*
 * Wraps fps_warning_text_view, whose whole content is a single TextView root. The binding does no
 * lookups, and getRoot returns that TextView for callers to fill or show.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

/**
 * Binding for fps_warning_text_view: the warning about a post-parking fee (FPS).
 */
public final class FpsWarningTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FpsWarningTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FpsWarningTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FpsWarningTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fps_warning_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FpsWarningTextViewBinding bind(@NonNull View rootView) {
    // Guards against a null view despite the annotation, which only tools check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Succeeds only when the root is a TextView or a subclass of it.
    return new FpsWarningTextViewBinding((TextView) rootView);
  }
}
