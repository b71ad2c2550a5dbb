/*
 * Binds the tutorial options screen: a sub-logo text and two option cards, each a LinearLayout
 * paired with its label TextView. bind looks the five views up in a fixed order with findViewById.
 * It builds the binding only when all are found; the first absent one ends the search and is
 * reported by its resource name.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for tutorial_fragment_options: the two tutorials offered, each as a card with its label.
 */
public final class TutorialFragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tutorialSubLogo;

  @NonNull
  public final LinearLayout optionVisa;

  @NonNull
  public final TextView visaLabel;

  @NonNull
  public final LinearLayout optionPcard;

  @NonNull
  public final TextView pCardLabel;

  private TutorialFragmentOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tutorialSubLogo, @NonNull LinearLayout optionVisa, @NonNull TextView visaLabel, @NonNull LinearLayout optionPcard, @NonNull TextView pCardLabel) {
    this.rootView = rootView;
    this.tutorialSubLogo = tutorialSubLogo;
    this.optionVisa = optionVisa;
    this.visaLabel = visaLabel;
    this.optionPcard = optionPcard;
    this.pCardLabel = pCardLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tutorial_fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFragmentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Cards and labels are checked in pairs, card before label; if option_pcard and p_card_label
    // were both absent, the message would name option_pcard.
    missingId: {
      id = R.id.tutorial_sub_logo;
      TextView tutorialSubLogo = rootView.findViewById(id);
      if (tutorialSubLogo == null) {
        break missingId;
      }
      id = R.id.option_visa;
      LinearLayout optionVisa = rootView.findViewById(id);
      if (optionVisa == null) {
        break missingId;
      }
      id = R.id.visa_label;
      TextView visaLabel = rootView.findViewById(id);
      if (visaLabel == null) {
        break missingId;
      }
      id = R.id.option_pcard;
      LinearLayout optionPcard = rootView.findViewById(id);
      if (optionPcard == null) {
        break missingId;
      }
      id = R.id.p_card_label;
      TextView pCardLabel = rootView.findViewById(id);
      if (pCardLabel == null) {
        break missingId;
      }
      // The root must be a LinearLayout or the cast throws; the arguments follow the constructor's
      // parameter order.
      return new TutorialFragmentOptionsBinding((LinearLayout) rootView, tutorialSubLogo, optionVisa, visaLabel, optionPcard, pCardLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
