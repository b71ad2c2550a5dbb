/*
 * Binds a FrameLayout bar that holds one included purchase button. bind finds the included view by
 * the id btnPurchase and hands it to PurchaseButtonBinding.bind. That call either returns the
 * nested binding or throws its own exception, for example one naming payButtonText.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for purchase_layout: the bottom bar holding the pay button, written by hand in the shape of the generated ones.
 */
public final class PurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view. The button's root and text are reached through it.
   */
  @NonNull
  public final PurchaseButtonBinding btnPurchase;

  private PurchaseLayoutBinding(@NonNull FrameLayout rootView, @NonNull PurchaseButtonBinding btnPurchase) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand. This needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnPurchase;
      // Uses the platform's findViewById, which also matches rootView itself if it carries this
      // id.
      View btnPurchaseView = rootView.findViewById(id);
      if (btnPurchaseView == null) {
        break missingId;
      }
      // The nested bind casts the found view to LinearLayout and looks up payButtonText. It can
      // throw ClassCastException or NullPointerException independently of this method.
      PurchaseButtonBinding btnPurchase = PurchaseButtonBinding.bind(btnPurchaseView);
      // Throws ClassCastException if the root is not a FrameLayout.
      return new PurchaseLayoutBinding((FrameLayout) rootView, btnPurchase);
    }
    // Reached only when btnPurchase itself is missing. A failure inside the nested bind never
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
