/*
 * Gives typed access to the views of the choose_card_type layout: inflate creates the view tree
 * and passes it to bind, which looks up each required child by id, wraps the included toolbar in a
 * DefaultToolbarBinding and stores everything in final fields. Callers then reach the views
 * through the public fields and hand getRoot to the screen. A missing child makes bind throw
 * rather than leave a null field.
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
 * Binding of choose_card_type: the card types of a payment service provider, under the payment
 * method the card is registered for.
 */
public final class ChooseCardTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardsTypeRecyclerView;

  @NonNull
  public final MTextView chooseCardTitle;

  @NonNull
  public final MTextView paymentMethodLabelTextView;

  @NonNull
  public final MTextView paymentMethodsTypeTextView;

  /**
   * Holds the binding of the included toolbar, not a view, so the Toolbar itself is reached as
   * toolbar.getRoot().
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  private ChooseCardTypeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardsTypeRecyclerView, @NonNull MTextView chooseCardTitle, @NonNull MTextView paymentMethodLabelTextView, @NonNull MTextView paymentMethodsTypeTextView, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cardsTypeRecyclerView = cardsTypeRecyclerView;
    this.chooseCardTitle = chooseCardTitle;
    this.paymentMethodLabelTextView = paymentMethodLabelTextView;
    this.paymentMethodsTypeTextView = paymentMethodsTypeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters;
    // when attachToParent is true the view is added afterwards, so parent must then be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.choose_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in the order below; with both the title and the toolbar absent, the message names
    // chooseCardTitle.
    missingId: {
      id = R.id.cardsTypeRecyclerView;
      // findChildViewById searches only the children of rootView and their subtrees, not rootView
      // itself.
      RecyclerView cardsTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsTypeRecyclerView == null) {
        break missingId;
      }
      id = R.id.chooseCardTitle;
      MTextView chooseCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardTitle == null) {
        break missingId;
      }
      id = R.id.paymentMethodLabelTextView;
      MTextView paymentMethodLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabelTextView == null) {
        break missingId;
      }
      id = R.id.paymentMethodsTypeTextView;
      MTextView paymentMethodsTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTypeTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after every other view has been found, and before the cast of
      // the root below, so its cast to Toolbar fails first.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ChooseCardTypeBinding((LinearLayout) rootView, cardsTypeRecyclerView, chooseCardTitle, paymentMethodLabelTextView, paymentMethodsTypeTextView,
          binding_toolbar);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
