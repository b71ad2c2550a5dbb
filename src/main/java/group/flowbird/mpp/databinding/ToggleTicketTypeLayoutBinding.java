/*
 * Binds toggle_ticket_type_layout: two toggle buttons inside a LinearLayout root that is also
 * exposed as llTicketType. The inflate overloads build the tree and pass its root to bind. bind
 * resolves both buttons in order and throws if either is missing, so an instance never has an
 * absent button.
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
import group.flowbird.mpp.translation.model.MToggleButton;

public final class ToggleTicketTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MToggleButton btnAnotherType;

  @NonNull
  public final MToggleButton btnHourlyType;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llTicketType;

  private ToggleTicketTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MToggleButton btnAnotherType, @NonNull MToggleButton btnHourlyType,
      @NonNull LinearLayout llTicketType) {
    this.rootView = rootView;
    this.btnAnotherType = btnAnotherType;
    this.btnHourlyType = btnHourlyType;
    this.llTicketType = llTicketType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleTicketTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleTicketTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root stays the layout's own root; with attachToParent
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.toggle_ticket_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleTicketTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnAnotherType is checked first, so if both buttons are missing the message names
      // btnAnotherType.
      id = R.id.btnAnotherType;
      MToggleButton btnAnotherType = (MToggleButton) rootView.findViewById(id);
      if (btnAnotherType == null) {
        break missingId;
      }

      id = R.id.btnHourlyType;
      MToggleButton btnHourlyType = (MToggleButton) rootView.findViewById(id);
      if (btnHourlyType == null) {
        break missingId;
      }

      // The root needs no lookup; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llTicketType = (LinearLayout) rootView;

      return new ToggleTicketTypeLayoutBinding((LinearLayout) rootView, btnAnotherType,
          btnHourlyType, llTicketType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
