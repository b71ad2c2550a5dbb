/*
 * A view binding for the activity_credit_card_registration layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which looks up the content frame and the
 * toolbar by ID. The toolbar is an included layout, so it is wrapped in its own
 * OffstreetToolbarBinding. A missing view raises a NullPointerException that names the resource.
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

public final class ActivityCreditCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final OffstreetToolbarBinding toolbar;

  private ActivityCreditCardRegistrationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCreditCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_credit_card_registration, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up in id, so a break leaves id holding the first
    // missing view for the error message.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs OffstreetToolbarBinding's own lookups, which can fail with their own missing-ID
      // error.
      OffstreetToolbarBinding binding_toolbar = OffstreetToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCreditCardRegistrationBinding((LinearLayout) rootView, contentFrame,
          binding_toolbar);
    }
    // getResourceName returns the package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
