/*
 * Binds tutorial_fragment2, a ConstraintLayout holding an image view and two text views. Both
 * inflate overloads end in bind, which resolves machine, title and tvStepText in that order and
 * throws on the first missing one. The constructor is private, so bind is the only way to obtain
 * an instance.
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

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialFragment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with id machine must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView machine;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText;

  private TutorialFragment2Binding(@NonNull ConstraintLayout rootView,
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
  public static TutorialFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tutorial_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.machine;
      AppCompatImageView machine = (AppCompatImageView) rootView.findViewById(id);
      if (machine == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = (MTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText;
      MTextView tvStepText = (MTextView) rootView.findViewById(id);
      if (tvStepText == null) {
        break missingId;
      }

      return new TutorialFragment2Binding((ConstraintLayout) rootView, machine, title, tvStepText);
    }
    // id still holds the lookup that failed, e.g. R.id.tvStepText when only that view is absent,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
