/*
 * Wraps the views of the light_weight_wheel_center layout so callers reach its amount and
 * ending-date text views, its duration row and its two duration texts as fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind resolves each child by id and either
 * builds the instance or throws an exception naming the first missing id. All fields are final and
 * set once in the private constructor, so an instance keeps the views found at bind time.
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
import group.flowbird.mpp.translation.model.MTextView;

public final class LightWeightWheelCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView currentAmount;

  @NonNull
  public final MTextView currentEndingDate;

  @NonNull
  public final LinearLayout durationLinearLayout;

  @NonNull
  public final MTextView durationStatusTextView;

  @NonNull
  public final MTextView durationValueTextView;

  @NonNull
  public final LinearLayout wheelCenterLayout;

  private LightWeightWheelCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView currentAmount, @NonNull MTextView currentEndingDate,
      @NonNull LinearLayout durationLinearLayout, @NonNull MTextView durationStatusTextView,
      @NonNull MTextView durationValueTextView, @NonNull LinearLayout wheelCenterLayout) {
    this.rootView = rootView;
    this.currentAmount = currentAmount;
    this.currentEndingDate = currentEndingDate;
    this.durationLinearLayout = durationLinearLayout;
    this.durationStatusTextView = durationStatusTextView;
    this.durationValueTextView = durationValueTextView;
    this.wheelCenterLayout = wheelCenterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightWeightWheelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightWeightWheelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below, while the parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.light_weight_wheel_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightWeightWheelCenterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the failed lookup. For example, a missing durationStatusTextView leaves id at
    // R.id.durationStatusTextView after the three earlier views were found.
    missingId: {
      id = R.id.currentAmount;
      MTextView currentAmount = rootView.findViewById(id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.currentEndingDate;
      MTextView currentEndingDate = rootView.findViewById(id);
      if (currentEndingDate == null) {
        break missingId;
      }

      id = R.id.durationLinearLayout;
      LinearLayout durationLinearLayout = rootView.findViewById(id);
      if (durationLinearLayout == null) {
        break missingId;
      }

      id = R.id.durationStatusTextView;
      MTextView durationStatusTextView = rootView.findViewById(id);
      if (durationStatusTextView == null) {
        break missingId;
      }

      id = R.id.durationValueTextView;
      MTextView durationValueTextView = rootView.findViewById(id);
      if (durationValueTextView == null) {
        break missingId;
      }

      // The root itself is used here, not a lookup, so a root that is not a LinearLayout fails
      // with ClassCastException only after all five child lookups succeed.
      LinearLayout wheelCenterLayout = (LinearLayout) rootView;

      return new LightWeightWheelCenterBinding((LinearLayout) rootView, currentAmount,
          currentEndingDate, durationLinearLayout, durationStatusTextView, durationValueTextView,
          wheelCenterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
