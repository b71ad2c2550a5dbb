/*
 * Inflates or wraps the tutorial_step_2 layout and holds its root plus three required child views
 * as final fields. Both inflate overloads end in bind, which looks up each child by id and builds
 * the object only when all three are found, so no public field is ever null on a constructed
 * binding.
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

public final class TutorialStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView machine;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText;

  private TutorialStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView machine, @NonNull MTextView title,
      @NonNull MTextView tvStepText) {
    this.rootView = rootView;
    this.machine = machine;
    this.title = title;
    this.tvStepText = tvStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets a container give the root its layout parameters without
    // attaching it; attaching happens below only on request, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.tutorial_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStep2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id: if
    // machine and title are found but tvStepText is not, the exception names tvStepText's
    // resource.
    missingId: {
      id = R.id.machine;
      AppCompatImageView machine = ViewBindings.findChildViewById(rootView, id);
      if (machine == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText;
      MTextView tvStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText == null) {
        break missingId;
      }

      return new TutorialStep2Binding((ConstraintLayout) rootView, machine, title, tvStepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
