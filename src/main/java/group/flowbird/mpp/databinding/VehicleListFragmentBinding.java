/*
 * Binds the vehicle list fragment: a floating action button, a recycler view and an included
 * toolbar under a RelativeLayout root. bind finds the button and the list as typed views and binds
 * the toolbar include through its own binding. The fragment binding is built only when all three
 * are present, and the first missing id is reported otherwise.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import group.flowbird.mpp.R;

/**
 * Binding of vehicle_list_fragment: the list of the customer's vehicles and its add button.
 */
public final class VehicleListFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers that type without a cast, and bind requires
   * its view to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabVehicleAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private VehicleListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabVehicleAction, @NonNull RecyclerView recyclerView,
      @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fabVehicleAction = fabVehicleAction;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true must come with a non-null
    // parent.
    View root = inflater.inflate(R.layout.vehicle_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is action button, recycler view, toolbar; the id left in id after a break is the one
    // reported.
    missingId: {
      id = R.id.fabVehicleAction;
      FloatingActionButton fabVehicleAction = ViewBindings.findChildViewById(rootView, id);
      if (fabVehicleAction == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is validated by its own bind, which can throw for a view missing
      // inside the toolbar.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      return new VehicleListFragmentBinding((RelativeLayout) rootView, fabVehicleAction, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
