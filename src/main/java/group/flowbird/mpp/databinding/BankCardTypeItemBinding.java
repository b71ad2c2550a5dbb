/*
 * Exposes the title, the description and the image container of bank_card_type_item, whose root is
 * a CardView. inflate creates the layout and passes it to bind. bind finds the three children in
 * order and fails with a NullPointerException naming the first id that is missing.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding of bank_card_type_item: the bank card row, with the icons of the accepted cards.
 */
public final class BankCardTypeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MTextView description;

  /**
   * Container for the card images; this binding only finds it and adds nothing to it.
   */
  @NonNull
  public final LinearLayout paymentTypeImagesContainer;

  @NonNull
  public final MTextView title;

  private BankCardTypeItemBinding(@NonNull CardView rootView, @NonNull MTextView description, @NonNull LinearLayout paymentTypeImagesContainer, @NonNull MTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.paymentTypeImagesContainer = paymentTypeImagesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters; addView then attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bank_card_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById searches only below the root, so a child is found only if it sits inside
      // the CardView and not on the root itself.
      MTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.paymentTypeImagesContainer;
      LinearLayout paymentTypeImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeImagesContainer == null) {
        break missingId;
      }
      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new BankCardTypeItemBinding((CardView) rootView, description, paymentTypeImagesContainer, title);
    }
    // Gives a readable name such as group.flowbird.mpp:id/title for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
