/*
 * Binds a CardView row for one payment type: title, description, terms link, image, a
 * TextInputLayout named ssnInput and a nested floating button binding. bind looks up the six
 * children in a fixed order. As soon as the nextButton view is found, it wraps it in
 * FloatingBottomButtonBinding before going on to the rest. A missing child stops the sequence and
 * throws with that child's resource name.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding of smooth_payment_type_item: the Smooth (invoice) row, where the social security
 * number is typed.
 */
public final class SmoothPaymentTypeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MTextView description;

  @NonNull
  public final MTextView linkToInvoiceTermsAndConditions;

  /**
   * A nested binding built from the view with id nextButton, so its own children are reached
   * through it.
   */
  @NonNull
  public final FloatingBottomButtonBinding nextButton;

  @NonNull
  public final ImageView paymentImage;

  /**
   * A TextInputLayout wraps its edit field. Typed text is read through its getEditText(), not from
   * this view directly.
   */
  @NonNull
  public final TextInputLayout ssnInput;

  @NonNull
  public final MTextView title;

  private SmoothPaymentTypeItemBinding(@NonNull CardView rootView, @NonNull MTextView description, @NonNull MTextView linkToInvoiceTermsAndConditions, @NonNull FloatingBottomButtonBinding nextButton, @NonNull ImageView paymentImage, @NonNull TextInputLayout ssnInput, @NonNull MTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.linkToInvoiceTermsAndConditions = linkToInvoiceTermsAndConditions;
    this.nextButton = nextButton;
    this.paymentImage = paymentImage;
    this.ssnInput = ssnInput;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmoothPaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmoothPaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root gets layout params from parent, then attaches by hand. This
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.smooth_payment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmoothPaymentTypeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which names the missing view once a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.description;
      MTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.linkToInvoiceTermsAndConditions;
      MTextView linkToInvoiceTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (linkToInvoiceTermsAndConditions == null) {
        break missingId;
      }
      id = R.id.nextButton;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // Created before paymentImage, ssnInput and title are checked. If any of those is missing,
      // this nested binding is discarded when the exception is thrown.
      FloatingBottomButtonBinding binding_nextButton = FloatingBottomButtonBinding.bind(nextButton);
      id = R.id.paymentImage;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }
      id = R.id.ssnInput;
      TextInputLayout ssnInput = ViewBindings.findChildViewById(rootView, id);
      if (ssnInput == null) {
        break missingId;
      }
      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new SmoothPaymentTypeItemBinding((CardView) rootView, description, linkToInvoiceTermsAndConditions, binding_nextButton, paymentImage, ssnInput, title);
    }
    // Reached only through a break. The stored id becomes a full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
