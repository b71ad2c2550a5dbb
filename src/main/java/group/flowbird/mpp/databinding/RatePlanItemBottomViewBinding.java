/*
 * Binds the rate_plan_item_bottom_view layout, whose root LinearLayout doubles as
 * ratePlanBottomLayout, and exposes its continue button. The inflate overloads build the tree and
 * pass the root to bind, which checks the single required child and throws if it is missing.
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
import group.flowbird.mpp.translation.model.MButton;

public final class RatePlanItemBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot(); it is the layout root itself, so bind needs no lookup
   * for it.
   */
  @NonNull
  public final LinearLayout ratePlanBottomLayout;

  @NonNull
  public final MButton ratePlanContinueButton;

  private RatePlanItemBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ratePlanBottomLayout, @NonNull MButton ratePlanContinueButton) {
    this.rootView = rootView;
    this.ratePlanBottomLayout = ratePlanBottomLayout;
    this.ratePlanContinueButton = ratePlanContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatePlanItemBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatePlanItemBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; attaching happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.rate_plan_item_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatePlanItemBottomViewBinding bind(@NonNull View rootView) {
    // A root of another type fails here with ClassCastException, before the button lookup runs.
    LinearLayout ratePlanBottomLayout = (LinearLayout) rootView;

    int id = R.id.ratePlanContinueButton;
    MButton ratePlanContinueButton = (MButton) rootView.findViewById(id);
    if (ratePlanContinueButton == null) {
      // Turns the numeric id into its resource name so the message names the missing button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RatePlanItemBottomViewBinding((LinearLayout) rootView, ratePlanBottomLayout,
        ratePlanContinueButton);
  }
}
