/*
 * Wraps a layout whose only exposed view is its LinearLayout root. bind checks for null and casts,
 * and inflate creates the view before calling bind.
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
 * Binding for start_session_table: the table of a session's start.
 */
public final class StartSessionTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StartSessionTableBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSessionTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartSessionTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done with addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.start_session_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartSessionTableBinding bind(@NonNull View rootView) {
    // A runtime guard that makes a null root fail with the message "rootView", since @NonNull does
    // not enforce it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new StartSessionTableBinding((LinearLayout) rootView);
  }
}
