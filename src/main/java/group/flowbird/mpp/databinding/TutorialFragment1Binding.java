/*
 * Binds tutorial_fragment1, a ConstraintLayout with a title and two step texts. inflate builds the
 * tree and hands its root to bind. bind looks each view up by id in a fixed order and throws on
 * the first one missing, so every field of a returned instance is set.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialFragment1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id title is looked up only inside this binding's root, so the other tutorial layouts that
   * reuse the same id do not interfere.
   */
  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  @NonNull
  public final MTextView tvStepText2;

  private TutorialFragment1Binding(@NonNull ConstraintLayout rootView, @NonNull MTextView title,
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
  public static TutorialFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's own root; when attachToParent is
    // true the caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.tutorial_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with title and tvStepText2 both missing, the message
      // names title.
      id = R.id.title;
      MTextView title = (MTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText1;
      MTextView tvStepText1 = (MTextView) rootView.findViewById(id);
      if (tvStepText1 == null) {
        break missingId;
      }

      id = R.id.tvStepText2;
      MTextView tvStepText2 = (MTextView) rootView.findViewById(id);
      if (tvStepText2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all three
      // views were found.
      return new TutorialFragment1Binding((ConstraintLayout) rootView, title, tvStepText1,
          tvStepText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
