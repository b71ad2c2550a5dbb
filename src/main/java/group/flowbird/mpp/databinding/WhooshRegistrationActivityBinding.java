/*
 * Binds the whoosh_registration_activity layout: the root LinearLayout, a content FrameLayout and
 * an included toolbar whose inner views are wrapped in a nested OffstreetToolbarBinding. inflate
 * builds the tree and delegates to bind. bind checks each required child by ID and throws with the
 * name of the first one missing.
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

public final class WhooshRegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final OffstreetToolbarBinding toolbar;

  private WhooshRegistrationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout contentFrame,
      @NonNull OffstreetToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhooshRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhooshRegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always receives the LinearLayout
    // root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.whoosh_registration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhooshRegistrationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so container and getRoot refer
      // to the same view. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is the root of an included layout;
      // OffstreetToolbarBinding.bind then resolves the views inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      OffstreetToolbarBinding binding_toolbar = OffstreetToolbarBinding.bind(toolbar);

      return new WhooshRegistrationActivityBinding((LinearLayout) rootView, container, contentFrame,
          binding_toolbar);
    }
    // id still holds the ID whose lookup failed, which is content_frame or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
