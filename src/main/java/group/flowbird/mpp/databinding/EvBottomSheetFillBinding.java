/*
 * Binds the ev_bottom_sheet_fill layout: bind finds ten children below the LinearLayout root with
 * ViewBindings.findChildViewById, wraps the included header in a PosDetailsHeaderBinding and
 * stores all of them in final public fields; inflate builds the tree and delegates to bind. The
 * root itself is never searched. A missing view ends bind with a NullPointerException naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Typed handles for ev_bottom_sheet_fill, rooted at a LinearLayout.
 */
public final class EvBottomSheetFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View; only its presence is checked.
   */
  @NonNull
  public final View alphaFilter;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout detailsCard;

  /**
   * Binding of an included layout; its root view is header.getRoot().
   */
  @NonNull
  public final PosDetailsHeaderBinding header;

  @NonNull
  public final TextView noAvailableOutletsView;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final LinearLayout outletsContainer;

  @NonNull
  public final TextView socketDesc;

  @NonNull
  public final TextView zoneId;

  private EvBottomSheetFillBinding(@NonNull LinearLayout rootView, @NonNull View alphaFilter, @NonNull ImageView backgroundImage, @NonNull TextView details, @NonNull LinearLayout detailsCard, @NonNull PosDetailsHeaderBinding header, @NonNull TextView noAvailableOutletsView, @NonNull TextView operatorName, @NonNull LinearLayout outletsContainer, @NonNull TextView socketDesc, @NonNull TextView zoneId) {
    this.rootView = rootView;
    this.alphaFilter = alphaFilter;
    this.backgroundImage = backgroundImage;
    this.details = details;
    this.detailsCard = detailsCard;
    this.header = header;
    this.noAvailableOutletsView = noAvailableOutletsView;
    this.operatorName = operatorName;
    this.outletsContainer = outletsContainer;
    this.socketDesc = socketDesc;
    this.zoneId = zoneId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvBottomSheetFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvBottomSheetFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ev_bottom_sheet_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvBottomSheetFillBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first missing view in this
    // order; with details and zone_id both missing, it names details.
    missingId: {
      id = R.id.alpha_filter;
      // Searches the children of rootView and their subtrees; a view with this id on the root
      // itself would not be found.
      View alphaFilter = ViewBindings.findChildViewById(rootView, id);
      if (alphaFilter == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.details_card;
      LinearLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so a failure inside
      // PosDetailsHeaderBinding.bind surfaces ahead of any missing view checked after it, such as
      // zone_id.
      PosDetailsHeaderBinding header = PosDetailsHeaderBinding.bind(headerView);

      id = R.id.no_available_outlets_view;
      TextView noAvailableOutletsView = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableOutletsView == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.outlets_container;
      LinearLayout outletsContainer = ViewBindings.findChildViewById(rootView, id);
      if (outletsContainer == null) {
        break missingId;
      }

      id = R.id.socket_desc;
      TextView socketDesc = ViewBindings.findChildViewById(rootView, id);
      if (socketDesc == null) {
        break missingId;
      }

      id = R.id.zone_id;
      TextView zoneId = ViewBindings.findChildViewById(rootView, id);
      if (zoneId == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout; all lookups and the header bind have
      // already run by then.
      return new EvBottomSheetFillBinding((LinearLayout) rootView, alphaFilter, backgroundImage, details, detailsCard, header, noAvailableOutletsView, operatorName, outletsContainer, socketDesc, zoneId);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
