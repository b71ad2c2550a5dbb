/*
 * Gathers the views of the manual zone entry layout: a toolbar and a bottom button kept as their
 * own nested bindings, two ZoneItemView rows, an EditText and an MTextView. inflate inflates the
 * layout and calls bind, which looks up each child in declaration order with View.findViewById,
 * wraps the two included layouts in their bindings, and only then builds the instance. A missing
 * child stops bind with a NullPointerException naming its id, and no partly filled binding is ever
 * returned.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.ZoneItemView;

/**
 * Binding for manual_zone_enter_fragment, written by hand in the shape of the generated ones.
 */
public final class ManualZoneEnterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included toolbar; the toolbar's own views are reached through it.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final ZoneItemView countryZoneItem;

  @NonNull
  public final ZoneItemView locationZoneItem;

  @NonNull
  public final EditText zoneCodeEditText;

  @NonNull
  public final MTextView zoneCodeInfo;

  /**
   * Nested binding of the included bottom button layout, the last child bind looks up.
   */
  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  private ManualZoneEnterFragmentBinding(@NonNull LinearLayout rootView, @NonNull DefaultToolbarBinding toolbar, @NonNull ZoneItemView countryZoneItem, @NonNull ZoneItemView locationZoneItem, @NonNull EditText zoneCodeEditText, @NonNull MTextView zoneCodeInfo, @NonNull FloatingBottomButtonBinding floatingBottomButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.countryZoneItem = countryZoneItem;
    this.locationZoneItem = locationZoneItem;
    this.zoneCodeEditText = zoneCodeEditText;
    this.zoneCodeInfo = zoneCodeInfo;
    this.floatingBottomButton = floatingBottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualZoneEnterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualZoneEnterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only if requested; attachToParent true
    // with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.manual_zone_enter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualZoneEnterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findViewById also matches the root itself, so a root carrying this id would be taken as
      // the toolbar.
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Bound immediately after it is found, before the zone rows are looked up.
      DefaultToolbarBinding toolbar = DefaultToolbarBinding.bind(toolbarView);
      id = R.id.countryZoneItem;
      ZoneItemView countryZoneItem = rootView.findViewById(id);
      if (countryZoneItem == null) {
        break missingId;
      }
      id = R.id.locationZoneItem;
      ZoneItemView locationZoneItem = rootView.findViewById(id);
      if (locationZoneItem == null) {
        break missingId;
      }
      id = R.id.zoneCodeEditText;
      EditText zoneCodeEditText = rootView.findViewById(id);
      if (zoneCodeEditText == null) {
        break missingId;
      }
      id = R.id.zoneCodeInfo;
      MTextView zoneCodeInfo = rootView.findViewById(id);
      if (zoneCodeInfo == null) {
        break missingId;
      }
      id = R.id.floatingBottomButton;
      View floatingBottomButtonView = rootView.findViewById(id);
      if (floatingBottomButtonView == null) {
        break missingId;
      }
      FloatingBottomButtonBinding floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButtonView);
      return new ManualZoneEnterFragmentBinding((LinearLayout) rootView, toolbar, countryZoneItem, locationZoneItem, zoneCodeEditText, zoneCodeInfo, floatingBottomButton);
    }
    // For example, if zoneCodeInfo is absent, four lookups succeed, id stays at R.id.zoneCodeInfo,
    // and the message ends in ":id/zoneCodeInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
