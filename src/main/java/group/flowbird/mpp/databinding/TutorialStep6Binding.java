/*
 * Inflates or wraps the tutorial_step_6 layout, binding its ConstraintLayout root to one button,
 * one image view and two MTextView texts. Both inflate overloads inflate the layout and hand it to
 * bind, which resolves the four children in a set order. The first child not found aborts binding
 * with an exception naming its resource, so a returned object always has every field set.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialStep6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as AppCompatButton; a view with this id of a different class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final AppCompatButton btLetPart;

  @NonNull
  public final AppCompatImageView imvFrame;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  private TutorialStep6Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btLetPart,
      @NonNull AppCompatImageView imvFrame, @NonNull MTextView title,
      @NonNull MTextView tvStepText1) {
    this.rootView = rootView;
    this.btLetPart = btLetPart;
    this.imvFrame = imvFrame;
    this.title = title;
    this.tvStepText1 = tvStepText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the returned binding's root
    // is the inflated view itself whether or not it was attached.
    View root = inflater.inflate(R.layout.tutorial_step_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStep6Binding bind(@NonNull View rootView) {
    int id;
    // Checks run btLetPart, imvFrame, title, tvStepText1; with only tvStepText1 absent, the first
    // three succeed and the break leaves id on tvStepText1.
    missingId: {
      id = R.id.btLetPart;
      AppCompatButton btLetPart = ViewBindings.findChildViewById(rootView, id);
      if (btLetPart == null) {
        break missingId;
      }

      id = R.id.imvFrame;
      AppCompatImageView imvFrame = ViewBindings.findChildViewById(rootView, id);
      if (imvFrame == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText1;
      MTextView tvStepText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new TutorialStep6Binding((ConstraintLayout) rootView, btLetPart, imvFrame, title,
          tvStepText1);
    }
    // Converts the id held at the break into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
