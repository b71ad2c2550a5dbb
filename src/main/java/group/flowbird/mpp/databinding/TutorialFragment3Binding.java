/*
 * Binds tutorial_fragment3, a ConstraintLayout with two image views, two titles and two step
 * texts. The inflate overloads build the tree and pass its root to bind. bind resolves all six
 * views in a fixed order and throws on the first one missing, so an instance is only built with
 * every view present. The constructor is private, so instances come only through bind.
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

public final class TutorialFragment3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are typed AppCompatImageView; bind casts the found views, so a different
   * view class at these ids raises ClassCastException.
   */
  @NonNull
  public final AppCompatImageView btScan;

  @NonNull
  public final AppCompatImageView iconPaymentMethod;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView title2;

  /**
   * The step texts are numbered 2 and 3 here and this binding has no tvStepText1 field, so code
   * written against TutorialFragment1Binding cannot use that name with this class.
   */
  @NonNull
  public final MTextView tvStepText2;

  @NonNull
  public final MTextView tvStepText3;

  private TutorialFragment3Binding(@NonNull ConstraintLayout rootView,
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
  public static TutorialFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.tutorial_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragment3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iconPaymentMethod and title2 are both missing, btScan passes, the break happens at
      // iconPaymentMethod, and only that id is reported.
      id = R.id.btScan;
      AppCompatImageView btScan = (AppCompatImageView) rootView.findViewById(id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.iconPaymentMethod;
      AppCompatImageView iconPaymentMethod = (AppCompatImageView) rootView.findViewById(id);
      if (iconPaymentMethod == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = (MTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      MTextView title2 = (MTextView) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvStepText2;
      MTextView tvStepText2 = (MTextView) rootView.findViewById(id);
      if (tvStepText2 == null) {
        break missingId;
      }

      id = R.id.tvStepText3;
      MTextView tvStepText3 = (MTextView) rootView.findViewById(id);
      if (tvStepText3 == null) {
        break missingId;
      }

      return new TutorialFragment3Binding((ConstraintLayout) rootView, btScan, iconPaymentMethod,
          title, title2, tvStepText2, tvStepText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
