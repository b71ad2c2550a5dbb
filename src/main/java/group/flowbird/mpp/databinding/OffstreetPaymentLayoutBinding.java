/*
 * Binds the offstreet_payment_layout row: a brand icon, an expiration-date text, a card-number
 * text and a chevron image, all below a LinearLayout root. Callers create it through either
 * inflate overload, or call bind on a view that is already inflated. bind looks up the four
 * children in a fixed order and stops at the first one that is absent.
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

public final class OffstreetPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardBrandIcon;

  @NonNull
  public final MTextView cardExpirationDate;

  @NonNull
  public final MTextView cardNumber;

  @NonNull
  public final AppCompatImageView chevron;

  private OffstreetPaymentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardBrandIcon, @NonNull MTextView cardExpirationDate,
      @NonNull MTextView cardNumber, @NonNull AppCompatImageView chevron) {
    this.rootView = rootView;
    this.cardBrandIcon = cardBrandIcon;
    this.cardExpirationDate = cardExpirationDate;
    this.cardNumber = cardNumber;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffstreetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffstreetPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it without being added yet.
    // The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.offstreet_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffstreetPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order. If card_number and chevron are both absent, only card_number is
    // named in the exception, because the first break ends the block.
    missingId: {
      id = R.id.card_brand_icon;
      AppCompatImageView cardBrandIcon = rootView.findViewById(id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = R.id.card_expiration_date;
      MTextView cardExpirationDate = rootView.findViewById(id);
      if (cardExpirationDate == null) {
        break missingId;
      }

      id = R.id.card_number;
      MTextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.chevron;
      AppCompatImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new OffstreetPaymentLayoutBinding((LinearLayout) rootView, cardBrandIcon,
          cardExpirationDate, cardNumber, chevron);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
