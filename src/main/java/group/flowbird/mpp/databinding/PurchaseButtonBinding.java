/*
 * Binds a purchase button layout whose LinearLayout root also serves as buttonLayout, plus the
 * text view inside it. bind looks up payButtonText with the platform's findViewById and throws,
 * naming the id, when it is absent. PurchaseLayoutBinding calls this bind on its included button
 * view.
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
 * Binding for purchase_button: the pay button (its whole layout is the clickable buttonLayout), written by hand in the shape of the generated ones.
 */
public final class PurchaseButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so a listener or state set on either applies to both.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The only looked-up child. Its text is the button's label.
   */
  @NonNull
  public final TextView payButtonText;

  private PurchaseButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonLayout, @NonNull TextView payButtonText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.payButtonText = payButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent. Attaching happens after inflation, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.payButtonText;
      // View.findViewById checks the root itself as well as its descendants.
      TextView payButtonText = rootView.findViewById(id);
      if (payButtonText == null) {
        break missingId;
      }
      // The root is passed twice, once as the root and once as buttonLayout. A non-LinearLayout
      // root throws ClassCastException.
      return new PurchaseButtonBinding((LinearLayout) rootView, (LinearLayout) rootView, payButtonText);
    }
    // Turns the stored id into a resource name such as package:id/payButtonText for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
