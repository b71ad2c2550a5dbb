/*
 * Holds the four text views of billing_summary: the period section, the total title, the total
 * amount and a parking price message. It can be used on its own through inflate, or, as
 * BillingBinding does, through bind on a view that is already inflated. bind finds each text view
 * under the root and throws naming the first id it cannot find.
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
 * Binding for billing_summary: the period and the amount of the order, written by hand in the shape of the generated ones.
 */
public final class BillingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupFromToTimeSection;

  @NonNull
  public final TextView totalAmountTitleTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView includingParkingPriceMessageTextView;

  private BillingSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView groupFromToTimeSection, @NonNull TextView totalAmountTitleTextView, @NonNull TextView totalAmountTextView, @NonNull TextView includingParkingPriceMessageTextView) {
    this.rootView = rootView;
    this.groupFromToTimeSection = groupFromToTimeSection;
    this.totalAmountTitleTextView = totalAmountTitleTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.includingParkingPriceMessageTextView = includingParkingPriceMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters at this point; attaching happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.billing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the field order; if both totalAmountTextView and
      // includingParkingPriceMessageTextView are missing, only totalAmountTextView is named.
      id = R.id.groupFromToTimeSection;
      TextView groupFromToTimeSection = rootView.findViewById(id);
      if (groupFromToTimeSection == null) {
        break missingId;
      }
      id = R.id.totalAmountTitleTextView;
      TextView totalAmountTitleTextView = rootView.findViewById(id);
      if (totalAmountTitleTextView == null) {
        break missingId;
      }
      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = rootView.findViewById(id);
      if (totalAmountTextView == null) {
        break missingId;
      }
      id = R.id.includingParkingPriceMessageTextView;
      TextView includingParkingPriceMessageTextView = rootView.findViewById(id);
      if (includingParkingPriceMessageTextView == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root; when BillingBinding binds this section, that root is
      // the included view with id billingSummary.
      return new BillingSummaryBinding((LinearLayout) rootView, groupFromToTimeSection, totalAmountTitleTextView, totalAmountTextView, includingParkingPriceMessageTextView);
    }
    // getResourceName yields a name such as group.flowbird.mpp:id/totalAmountTextView for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
