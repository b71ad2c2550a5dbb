/*
 * Binds the tutorial benefits page by looking up five views under its LinearLayout root with
 * findViewById. bind can be fed by either inflate overload or by an existing view. It returns a
 * binding only when all five views are found, and otherwise throws with the missing id shown as a
 * resource name.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for tutorial_benefits: a tutorial page with its logo, title, header, benefits and button.
 */
public final class TutorialBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tutorialLogo;

  @NonNull
  public final TextView tutorialTitle;

  @NonNull
  public final TextView tutorialBenefitsHeader;

  @NonNull
  public final LinearLayout tutorialBenefits;

  @NonNull
  public final Button tutorialDoneButton;

  private TutorialBenefitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView tutorialLogo, @NonNull TextView tutorialTitle, @NonNull TextView tutorialBenefitsHeader, @NonNull LinearLayout tutorialBenefits, @NonNull Button tutorialDoneButton) {
    this.rootView = rootView;
    this.tutorialLogo = tutorialLogo;
    this.tutorialTitle = tutorialTitle;
    this.tutorialBenefitsHeader = tutorialBenefitsHeader;
    this.tutorialBenefits = tutorialBenefits;
    this.tutorialDoneButton = tutorialDoneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the page is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here instead of by the inflater, so the returned binding always wraps the
    // layout's own root; asking to attach requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow logo, title, header, benefits, done button; if the title and the button were
    // both absent, the message would name tutorial_title.
    missingId: {
      id = R.id.tutorial_logo;
      ImageView tutorialLogo = rootView.findViewById(id);
      if (tutorialLogo == null) {
        break missingId;
      }
      id = R.id.tutorial_title;
      TextView tutorialTitle = rootView.findViewById(id);
      if (tutorialTitle == null) {
        break missingId;
      }
      id = R.id.tutorial_benefits_header;
      TextView tutorialBenefitsHeader = rootView.findViewById(id);
      if (tutorialBenefitsHeader == null) {
        break missingId;
      }
      id = R.id.tutorial_benefits;
      LinearLayout tutorialBenefits = rootView.findViewById(id);
      if (tutorialBenefits == null) {
        break missingId;
      }
      id = R.id.tutorial_done_button;
      Button tutorialDoneButton = rootView.findViewById(id);
      if (tutorialDoneButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException when bind receives a view that is not a
      // LinearLayout.
      return new TutorialBenefitsBinding((LinearLayout) rootView, tutorialLogo, tutorialTitle, tutorialBenefitsHeader, tutorialBenefits, tutorialDoneButton);
    }
    // getResourceName yields the package, type and entry name, so the message reads like the
    // package name followed by :id/tutorial_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
