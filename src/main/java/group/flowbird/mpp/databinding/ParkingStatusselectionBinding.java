/*
 * Binds the parking_statusselection layout: title and time text views, an icon, a ListView, two
 * LinearLayouts and an included toolbar wrapped in OffstreetToolbarBinding. bind resolves eight
 * ids in a fixed order, with the toolbar last. The toolbar view then goes to
 * OffstreetToolbarBinding.bind, whose own imageToolbar check runs only after the seven other views
 * were found. The result holds the nested toolbar binding rather than the raw toolbar view, and
 * every field is final.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class ParkingStatusselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView chosenTime;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final ListView parkingChooseStatusListView;

  @NonNull
  public final MTextView parkingStatusTitle;

  @NonNull
  public final LinearLayout paybyadvanceLl;

  @NonNull
  public final LinearLayout switchbuttonLabels;

  @NonNull
  public final MTextView timeFromLabel;

  /**
   * Nested binding. The toolbar root is reached through toolbar.getRoot() and its image through
   * toolbar.imageToolbar.
   */
  @NonNull
  public final OffstreetToolbarBinding toolbar;

  private ParkingStatusselectionBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView chosenTime, @NonNull AppCompatImageView itemIcon,
      @NonNull ListView parkingChooseStatusListView, @NonNull MTextView parkingStatusTitle,
      @NonNull LinearLayout paybyadvanceLl, @NonNull LinearLayout switchbuttonLabels,
      @NonNull MTextView timeFromLabel, @NonNull OffstreetToolbarBinding toolbar) {
    this.rootView = rootView;
    this.chosenTime = chosenTime;
    this.itemIcon = itemIcon;
    this.parkingChooseStatusListView = parkingChooseStatusListView;
    this.parkingStatusTitle = parkingStatusTitle;
    this.paybyadvanceLl = paybyadvanceLl;
    this.switchbuttonLabels = switchbuttonLabels;
    this.timeFromLabel = timeFromLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingStatusselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingStatusselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate, then an optional addView. If attachToParent is true with a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.parking_statusselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingStatusselectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Example: if paybyadvance_ll is absent, the first four lookups succeed and the fifth breaks
    // with id equal to R.id.paybyadvance_ll. The remaining three lookups, including the toolbar,
    // are never run.
    missingId: {
      id = R.id.chosen_time;
      MTextView chosenTime = rootView.findViewById(id);
      if (chosenTime == null) {
        break missingId;
      }

      id = R.id.item_icon;
      AppCompatImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.parkingChooseStatusListView;
      // The list is only located here. No adapter is set in this method.
      ListView parkingChooseStatusListView = rootView.findViewById(id);
      if (parkingChooseStatusListView == null) {
        break missingId;
      }

      id = R.id.parkingStatusTitle;
      MTextView parkingStatusTitle = rootView.findViewById(id);
      if (parkingStatusTitle == null) {
        break missingId;
      }

      id = R.id.paybyadvance_ll;
      LinearLayout paybyadvanceLl = rootView.findViewById(id);
      if (paybyadvanceLl == null) {
        break missingId;
      }

      id = R.id.switchbutton_labels;
      LinearLayout switchbuttonLabels = rootView.findViewById(id);
      if (switchbuttonLabels == null) {
        break missingId;
      }

      id = R.id.time_from_label;
      MTextView timeFromLabel = rootView.findViewById(id);
      if (timeFromLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a View because OffstreetToolbarBinding.bind takes a View and does its own cast to
      // Toolbar.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing imageToolbar throws from inside this call with its own message, skipping this
      // method's handler below.
      OffstreetToolbarBinding binding_toolbar = OffstreetToolbarBinding.bind(toolbar);

      // The root cast comes last, so every missing-view error, including the nested one, appears
      // before any ClassCastException.
      return new ParkingStatusselectionBinding((LinearLayout) rootView, chosenTime, itemIcon,
          parkingChooseStatusListView, parkingStatusTitle, paybyadvanceLl, switchbuttonLabels,
          timeFromLabel, binding_toolbar);
    }
    // id holds whichever of the eight ids failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
