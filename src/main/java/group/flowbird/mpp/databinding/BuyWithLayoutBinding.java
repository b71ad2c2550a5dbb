/*
 * A view binding for buy_with_layout. The root LinearLayout doubles as buyWithLinearLayout. Three
 * included divider layouts are each found by ID and wrapped in a DividerBinding. inflate
 * optionally attaches the root to a parent and then calls bind. The first divider that cannot be
 * found, checked in the order div1, div2, div3, is reported in a NullPointerException.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

public final class BuyWithLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyWithLinearLayout;

  @NonNull
  public final DividerBinding div1;

  @NonNull
  public final DividerBinding div2;

  @NonNull
  public final DividerBinding div3;

  private BuyWithLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyWithLinearLayout, @NonNull DividerBinding div1,
      @NonNull DividerBinding div2, @NonNull DividerBinding div3) {
    this.rootView = rootView;
    this.buyWithLinearLayout = buyWithLinearLayout;
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyWithLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyWithLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_with_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyWithLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field is the root itself, not a child lookup, so it needs no ID check. A root that is
      // not a LinearLayout throws ClassCastException here before any divider is searched.
      LinearLayout buyWithLinearLayout = (LinearLayout) rootView;

      id = R.id.div1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }
      // DividerBinding.bind does its own lookups inside the included divider, so a failure there
      // is reported with that layout's missing ID.
      DividerBinding binding_div1 = DividerBinding.bind(div1);

      id = R.id.div2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }
      DividerBinding binding_div2 = DividerBinding.bind(div2);

      id = R.id.div3;
      View div3 = rootView.findViewById(id);
      if (div3 == null) {
        break missingId;
      }
      DividerBinding binding_div3 = DividerBinding.bind(div3);

      return new BuyWithLayoutBinding((LinearLayout) rootView, buyWithLinearLayout, binding_div1,
          binding_div2, binding_div3);
    }
    // id still holds the ID assigned just before the failed lookup. For example, if div2 is
    // absent, the message names div2, because div3 was never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
