/*
 * Inflates or wraps the tutorial_step_5 layout, which is bound to a ConstraintLayout root and
 * three MTextView texts. The inflate overloads create the view and delegate to bind. bind checks
 * each child in turn and either builds the binding or throws naming the first absent id.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialStep5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  @NonNull
  public final MTextView tvStepText2;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private TutorialStep5Binding(@NonNull ConstraintLayout rootView, @NonNull MTextView title,
      @NonNull MTextView tvStepText1, @NonNull MTextView tvStepText2) {
    this.rootView = rootView;
    this.title = title;
    this.tvStepText1 = tvStepText1;
    this.tvStepText2 = tvStepText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it is done separately so that bind
    // always gets the freshly inflated root.
    View root = inflater.inflate(R.layout.tutorial_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStep5Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the descendants of rootView, not rootView itself; if title and
    // tvStepText1 exist but tvStepText2 does not, the loop of checks breaks with id set to
    // tvStepText2's id.
    missingId: {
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

      id = R.id.tvStepText2;
      MTextView tvStepText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText2 == null) {
        break missingId;
      }

      return new TutorialStep5Binding((ConstraintLayout) rootView, title, tvStepText1, tvStepText2);
    }
    // The message joins the fixed prefix with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
