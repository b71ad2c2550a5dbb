/*
 * Holds typed references to the payment type list screen's views: a LinearLayout root, a message
 * text view, a RecyclerView and a nested toolbar binding. Both inflate overloads and any direct
 * caller end in bind, which looks up every required child and throws at the first one that is
 * absent. Only bind calls the private constructor, so every instance has all its references filled
 * in, and none can change after construction.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding of payment_type_list_fragment: the payment type list under its toolbar, with the
 * notice shown when only some payment methods may be used.
 */
public final class PaymentTypeListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child found by id onlyPaymentMethodMessage, held as the app's MTextView type rather
   * than a plain TextView.
   */
  @NonNull
  public final MTextView onlyPaymentMethodMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a nested binding, not a raw view, so callers reach the toolbar's own children through
   * it.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  private PaymentTypeListFragmentBinding(@NonNull LinearLayout rootView, @NonNull MTextView onlyPaymentMethodMessage, @NonNull RecyclerView recyclerView, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.onlyPaymentMethodMessage = onlyPaymentMethodMessage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still lets
    // it build layout params for the root. Attaching is then done here, so bind always receives
    // the layout's own root. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.payment_type_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeListFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.onlyPaymentMethodMessage;
      MTextView onlyPaymentMethodMessage = ViewBindings.findChildViewById(rootView, id);
      if (onlyPaymentMethodMessage == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the toolbar view is known to be non-null.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new PaymentTypeListFragmentBinding((LinearLayout) rootView, onlyPaymentMethodMessage, recyclerView, binding_toolbar);
    }
    // Reached only through a break. The id is turned into its full resource name, for example
    // package:id/recycler_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
