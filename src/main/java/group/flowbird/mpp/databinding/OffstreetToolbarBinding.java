/*
 * Binds the offstreet_toolbar layout, whose root is a Toolbar holding one image view. Other
 * bindings in this package pass an included toolbar view to this bind. A missing image here
 * therefore fails their bind too, with this method's message.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class OffstreetToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView imageToolbar;

  private OffstreetToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView imageToolbar) {
    this.rootView = rootView;
    this.imageToolbar = imageToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static OffstreetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffstreetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offstreet_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffstreetToolbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageToolbar;
      // This is the only child that must exist. If it is absent, bind throws before the Toolbar
      // cast below runs.
      AppCompatImageView imageToolbar = rootView.findViewById(id);
      if (imageToolbar == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a Toolbar fails with
      // ClassCastException only when imageToolbar exists.
      return new OffstreetToolbarBinding((Toolbar) rootView, imageToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
