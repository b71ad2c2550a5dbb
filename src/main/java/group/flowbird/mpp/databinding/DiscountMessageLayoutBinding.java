/*
 * Binds the discount_message_layout layout, whose root is a single TextView; bind does no lookups
 * and only checks and casts the root, so the text is reached through getRoot.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

/**
 * Binding for discount_message_layout: the free-time (discount) message.
 */
public final class DiscountMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DiscountMessageLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountMessageLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another class fails here with ClassCastException.
    return new DiscountMessageLayoutBinding((TextView) rootView);
  }
}
