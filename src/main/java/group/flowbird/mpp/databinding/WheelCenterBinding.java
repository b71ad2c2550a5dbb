/*
 * Gives typed access to the views of the wheel_center layout. Both inflate overloads end in bind,
 * and bind also accepts a root that is already inflated. bind looks up all five required children
 * by ID and builds an instance only when every one is found; otherwise it throws an exception
 * naming the first ID that is missing.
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
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class WheelCenterBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so a root of any other type fails with
   * ClassCastException before a binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView currentAmount;

  @NonNull
  public final MTextView currentAmountBookmark;

  @NonNull
  public final MTextView currentEndingDate;

  @NonNull
  public final FrameLayout durationHost;

  @NonNull
  public final MTextView durationValueTextView;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private WheelCenterBinding(@NonNull LinearLayout rootView, @NonNull MTextView currentAmount,
      @NonNull MTextView currentAmountBookmark, @NonNull MTextView currentEndingDate,
      @NonNull FrameLayout durationHost, @NonNull MTextView durationValueTextView) {
    this.rootView = rootView;
    this.currentAmount = currentAmount;
    this.currentAmountBookmark = currentAmountBookmark;
    this.currentEndingDate = currentEndingDate;
    this.durationHost = durationHost;
    this.durationValueTextView = durationValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand; parent is
    // still passed so layout parameters are built for it. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wheel_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, if
    // currentAmount is found but currentAmountBookmark is not, the constructor is skipped and the
    // message names the currentAmountBookmark resource.
    missingId: {
      id = R.id.currentAmount;
      MTextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.currentAmountBookmark;
      MTextView currentAmountBookmark = ViewBindings.findChildViewById(rootView, id);
      if (currentAmountBookmark == null) {
        break missingId;
      }

      id = R.id.currentEndingDate;
      MTextView currentEndingDate = ViewBindings.findChildViewById(rootView, id);
      if (currentEndingDate == null) {
        break missingId;
      }

      // The resource ID is duration_host while the field is durationHost, so a rename on either
      // side must update this line.
      id = R.id.duration_host;
      FrameLayout durationHost = ViewBindings.findChildViewById(rootView, id);
      if (durationHost == null) {
        break missingId;
      }

      id = R.id.durationValueTextView;
      MTextView durationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationValueTextView == null) {
        break missingId;
      }

      return new WheelCenterBinding((LinearLayout) rootView, currentAmount, currentAmountBookmark,
          currentEndingDate, durationHost, durationValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
