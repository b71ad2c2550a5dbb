/*
 * Binds the tutorial_step_3 layout to its ConstraintLayout root, two image views and four
 * MTextView texts. Callers either inflate the layout, which then passes the new view to bind, or
 * hand an already inflated view straight to bind. bind checks the six children in a fixed order
 * and throws on the first one absent, so a constructed binding never holds a null field.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialStep3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the accessor required by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btScan;

  @NonNull
  public final AppCompatImageView iconPaymentMethod;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView title2;

  @NonNull
  public final MTextView tvStepText2;

  @NonNull
  public final MTextView tvStepText3;

  private TutorialStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btScan, @NonNull AppCompatImageView iconPaymentMethod,
      @NonNull MTextView title, @NonNull MTextView title2, @NonNull MTextView tvStepText2,
      @NonNull MTextView tvStepText3) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.iconPaymentMethod = iconPaymentMethod;
    this.title = title;
    this.title2 = title2;
    this.tvStepText2 = tvStepText2;
    this.tvStepText3 = tvStepText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStep3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set; the check
    // order is bt_scan, icon_payment_method, title, title2, tvStepText2, tvStepText3, so if both
    // title2 and tvStepText3 are missing only title2 is reported.
    missingId: {
      id = R.id.bt_scan;
      AppCompatImageView btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.icon_payment_method;
      AppCompatImageView iconPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentMethod == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      MTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvStepText2;
      MTextView tvStepText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText2 == null) {
        break missingId;
      }

      id = R.id.tvStepText3;
      MTextView tvStepText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText3 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, which is what lets every field be marked
      // NonNull.
      return new TutorialStep3Binding((ConstraintLayout) rootView, btScan, iconPaymentMethod, title,
          title2, tvStepText2, tvStepText3);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; the
    // failure surfaces as a NullPointerException, so that is the type to catch when handling it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
