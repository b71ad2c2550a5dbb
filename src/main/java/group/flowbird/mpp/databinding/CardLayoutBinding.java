/*
 * A view binding for card_layout, which shows a drop image, a banking-card container, three text
 * lines and a logo. The root LinearLayout is also exposed as paymentMeansLinearLayout. inflate
 * optionally attaches the root to a parent and then calls bind. bind finds the six child views in
 * a fixed order and stops at the first one that is missing, throwing a NullPointerException that
 * names its resource ID.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDrop;

  @NonNull
  public final LinearLayout llBankingCard;

  @NonNull
  public final LinearLayout paymentMeansLinearLayout;

  @NonNull
  public final MTextView paymentMethodsFirstLine;

  @NonNull
  public final MTextView paymentMethodsSecondLine;

  @NonNull
  public final MTextView paymentMethodsThirdLine;

  @NonNull
  public final AppCompatImageView pspLogoImageView;

  private CardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageViewDrop, @NonNull LinearLayout llBankingCard,
      @NonNull LinearLayout paymentMeansLinearLayout, @NonNull MTextView paymentMethodsFirstLine,
      @NonNull MTextView paymentMethodsSecondLine, @NonNull MTextView paymentMethodsThirdLine,
      @NonNull AppCompatImageView pspLogoImageView) {
    this.rootView = rootView;
    this.imageViewDrop = imageViewDrop;
    this.llBankingCard = llBankingCard;
    this.paymentMeansLinearLayout = paymentMeansLinearLayout;
    this.paymentMethodsFirstLine = paymentMethodsFirstLine;
    this.paymentMethodsSecondLine = paymentMethodsSecondLine;
    this.paymentMethodsThirdLine = paymentMethodsThirdLine;
    this.pspLogoImageView = pspLogoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before calling findViewById, so when a lookup yields null and breaks
    // out, the code after the block knows which ID failed.
    missingId: {
      id = R.id.image_view_drop;
      // findViewById is generic, so assigning its result to AppCompatImageView inserts a cast. A
      // view with this ID but another type throws ClassCastException rather than the missing-view
      // error.
      AppCompatImageView imageViewDrop = rootView.findViewById(id);
      if (imageViewDrop == null) {
        break missingId;
      }

      id = R.id.llBankingCard;
      LinearLayout llBankingCard = rootView.findViewById(id);
      if (llBankingCard == null) {
        break missingId;
      }

      // No lookup happens here because this field is the root itself. A root that is not a
      // LinearLayout fails with ClassCastException at this point, after the first two lookups have
      // succeeded.
      LinearLayout paymentMeansLinearLayout = (LinearLayout) rootView;

      // The three lines are custom MTextView views. Each one has to be that exact class or a
      // subclass, or the implicit cast fails.
      id = R.id.paymentMethods_firstLine;
      MTextView paymentMethodsFirstLine = rootView.findViewById(id);
      if (paymentMethodsFirstLine == null) {
        break missingId;
      }

      id = R.id.paymentMethods_secondLine;
      MTextView paymentMethodsSecondLine = rootView.findViewById(id);
      if (paymentMethodsSecondLine == null) {
        break missingId;
      }

      id = R.id.paymentMethods_thirdLine;
      MTextView paymentMethodsThirdLine = rootView.findViewById(id);
      if (paymentMethodsThirdLine == null) {
        break missingId;
      }

      id = R.id.psp_logo_image_view;
      AppCompatImageView pspLogoImageView = rootView.findViewById(id);
      if (pspLogoImageView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView, which getRoot returns, and once as
      // paymentMeansLinearLayout. Both names refer to the same view object.
      return new CardLayoutBinding((LinearLayout) rootView, imageViewDrop, llBankingCard,
          paymentMeansLinearLayout, paymentMethodsFirstLine, paymentMethodsSecondLine,
          paymentMethodsThirdLine, pspLogoImageView);
    }
    // The resource name comes from the last assigned id. For example, a missing
    // paymentMethods_thirdLine is reported even though the logo was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
