/*
 * Binds tutorial_fragment4, a ConstraintLayout with one image view and two text views. inflate
 * builds the tree and hands its root to bind. bind looks up imvTimePicker, title and tvStepText1
 * in that order and throws a NullPointerException naming the first one missing.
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

public final class TutorialFragment4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView; bind casts the found view, so another view class at this id fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imvTimePicker;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  private TutorialFragment4Binding(@NonNull ConstraintLayout rootView,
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
  public static TutorialFragment4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_fragment4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imvTimePicker;
      AppCompatImageView imvTimePicker = (AppCompatImageView) rootView.findViewById(id);
      if (imvTimePicker == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded; the root cast to ConstraintLayout can still
      // fail if the layout root has another type.
      return new TutorialFragment4Binding((ConstraintLayout) rootView, imvTimePicker, title,
          tvStepText1);
    }
    // id is left at the failing lookup, e.g. R.id.title when only the title is absent, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
