/*
 * Inflates or wraps the tutorial_step_4 layout and keeps typed references to its root, one image
 * view and two MTextView texts. Inflation always finishes in bind, which finds the children by id,
 * stops at the first one missing and throws with its resource name, so instances exist only with
 * all views present.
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

public final class TutorialStep4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView; the lookup's generic result is cast to this type at assignment,
   * so a view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imvTimePicker;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  private TutorialStep4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imvTimePicker, @NonNull MTextView title,
      @NonNull MTextView tvStepText1) {
    this.rootView = rootView;
    this.imvTimePicker = imvTimePicker;
    this.title = title;
    this.tvStepText1 = tvStepText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the attach step below stays under this method's control; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tutorial_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialStep4Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is imvTimePicker, title, tvStepText1; e.g. a layout lacking imvTimePicker is
    // reported as that id even if the other two are absent too.
    missingId: {
      id = R.id.imvTimePicker;
      AppCompatImageView imvTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (imvTimePicker == null) {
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

      return new TutorialStep4Binding((ConstraintLayout) rootView, imvTimePicker, title,
          tvStepText1);
    }
    // Runs only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
