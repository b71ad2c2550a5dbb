/*
 * Binds the ev_bottom_sheet_outlets_list layout: inflate builds the tree and bind finds two
 * ImageViews, a RecyclerView and two TextViews below the LinearLayout root, storing them in final
 * public fields. Lookups use ViewBindings.findChildViewById, so the root itself is not searched.
 * Any missing view makes bind throw a NullPointerException with its resource name.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for ev_bottom_sheet_outlets_list, rooted at a LinearLayout.
 */
public final class EvBottomSheetOutletsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView outletList;

  @NonNull
  public final TextView posDesc;

  @NonNull
  public final ImageView posIcon;

  @NonNull
  public final TextView posNumber;

  private EvBottomSheetOutletsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView outletList, @NonNull TextView posDesc, @NonNull ImageView posIcon, @NonNull TextView posNumber) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.outletList = outletList;
    this.posDesc = posDesc;
    this.posIcon = posIcon;
    this.posNumber = posNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvBottomSheetOutletsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvBottomSheetOutletsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ev_bottom_sheet_outlets_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvBottomSheetOutletsListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break reports the first missing view in the
    // order close_button, outlet_list, pos_desc, pos_icon, pos_number.
    missingId: {
      id = R.id.close_button;
      // Child subtrees are searched in child order, so with duplicated ids the earliest child's
      // match is returned.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.outlet_list;
      RecyclerView outletList = ViewBindings.findChildViewById(rootView, id);
      if (outletList == null) {
        break missingId;
      }

      id = R.id.pos_desc;
      TextView posDesc = ViewBindings.findChildViewById(rootView, id);
      if (posDesc == null) {
        break missingId;
      }

      id = R.id.pos_icon;
      ImageView posIcon = ViewBindings.findChildViewById(rootView, id);
      if (posIcon == null) {
        break missingId;
      }

      id = R.id.pos_number;
      TextView posNumber = ViewBindings.findChildViewById(rootView, id);
      if (posNumber == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new EvBottomSheetOutletsListBinding((LinearLayout) rootView, closeButton, outletList, posDesc, posIcon, posNumber);
    }
    // Reached only by a break; the name comes from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
