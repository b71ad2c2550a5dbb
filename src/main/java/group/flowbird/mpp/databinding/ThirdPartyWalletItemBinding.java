/*
 * Binds a CardView row with two translated text views: a set-up label and a title. bind looks up
 * setUpLabelTextView before title and throws at the first one missing. The exception's message
 * carries that view's resource name.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding of third_party_wallet_item: a wallet row (PayPal, Google Pay, Samsung Pay) with its
 * set-up label.
 */
public final class ThirdPartyWalletItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Required child with id setUpLabelTextView. It is held as MTextView, so the layout entry must
   * be that type.
   */
  @NonNull
  public final MTextView setUpLabelTextView;

  /**
   * Required child with id title, resolved under this row's own root.
   */
  @NonNull
  public final MTextView title;

  private ThirdPartyWalletItemBinding(@NonNull CardView rootView, @NonNull MTextView setUpLabelTextView, @NonNull MTextView title) {
    this.rootView = rootView;
    this.setUpLabelTextView = setUpLabelTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. Attaching is done afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.third_party_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyWalletItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.setUpLabelTextView;
      MTextView setUpLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (setUpLabelTextView == null) {
        break missingId;
      }
      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ThirdPartyWalletItemBinding((CardView) rootView, setUpLabelTextView, title);
    }
    // Reached only through a break. If both views are missing, setUpLabelTextView is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
