/*
 * Gives typed access to the views of the tutorial_fragment6 layout: a button, an image view and
 * two text views. The inflate overloads build the view tree and pass its root to bind. bind checks
 * every required child by ID and throws, naming the first one missing, before any binding is
 * returned.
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

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialFragment6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btLetPart;

  @NonNull
  public final AppCompatImageView imvFrame;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView tvStepText1;

  private TutorialFragment6Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btLetPart, @NonNull AppCompatImageView imvFrame,
      @NonNull MTextView title, @NonNull MTextView tvStepText1) {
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
  public static TutorialFragment6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the layout root rather
    // than the parent. A null parent combined with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.tutorial_fragment6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment6Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so on a break the code after the block
    // reports the first view missing, checked in the order btLetPart, imvFrame, title,
    // tvStepText1.
    missingId: {
      id = R.id.btLetPart;
      AppCompatButton btLetPart = rootView.findViewById(id);
      if (btLetPart == null) {
        break missingId;
      }

      id = R.id.imvFrame;
      AppCompatImageView imvFrame = rootView.findViewById(id);
      if (imvFrame == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvStepText1;
      MTextView tvStepText1 = rootView.findViewById(id);
      if (tvStepText1 == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a ConstraintLayout, since the view is cast to that
      // type.
      return new TutorialFragment6Binding((ConstraintLayout) rootView, btLetPart, imvFrame, title,
          tvStepText1);
    }
    // The numeric ID is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
