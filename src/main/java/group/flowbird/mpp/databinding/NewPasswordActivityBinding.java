/*
 * Binds the new_password_activity layout: a FrameLayout found by id and an included toolbar
 * wrapped in its own OffstreetToolbarBinding. bind checks content_frame first, then the toolbar
 * view, and hands that view to the nested bind. The finished binding keeps the nested binding
 * rather than the raw toolbar view.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class NewPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding over the included toolbar. Callers reach its root and image view through this
   * field.
   */
  @NonNull
  public final OffstreetToolbarBinding toolbar;

  private NewPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull OffstreetToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the nested bind does its own cast to Toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // If imageToolbar is missing, the nested bind throws its own NullPointerException naming it,
      // so that error bypasses this method's throw.
      OffstreetToolbarBinding binding_toolbar = OffstreetToolbarBinding.bind(toolbar);

      // The root cast comes last, so missing views are reported before a wrong root type.
      return new NewPasswordActivityBinding((LinearLayout) rootView, contentFrame,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
