/*
 * Binds activity_main: a LinearLayout root holding the content FrameLayout and the
 * CustomBottomNavigationView. inflate creates the layout, and bind looks up both views, throwing a
 * NullPointerException that names the first one it cannot find.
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
import group.flowbird.mpp.views.CustomBottomNavigationView;

/**
 * Binding for activity_main: the content frame above the bottom navigation bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CustomBottomNavigationView bottomNavigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull CustomBottomNavigationView bottomNavigationView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachment happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      // View.findViewById searches the root as well as its descendants.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The field bottomNavigationView is found under the id navigation_bottom_view.
      id = R.id.navigation_bottom_view;
      CustomBottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // Both views were found; the root is cast to LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, contentFrame, bottomNavigationView);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
