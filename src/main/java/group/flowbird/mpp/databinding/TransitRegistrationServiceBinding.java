/*
 * Binds the third-party registration screen layout to typed fields, either by inflating it or by
 * looking up views in a tree the caller already has. Both inflate overloads end in bind. bind
 * finds the parameters container, the header and toolbar includes, and the register button. It
 * builds the binding only when all four are present, and otherwise throws naming the first id it
 * could not find.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Binding for transit_registration_service: the registration screen of a third-party service: toolbar, service header, parameters form and register button.
 */
public final class TransitRegistrationServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to this type,
   * so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout parametersContainer;

  @NonNull
  public final TransitLoginHeaderWithTitleBinding registrationHeader;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final Button transitRegisterButton;

  private TransitRegistrationServiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout parametersContainer, @NonNull TransitLoginHeaderWithTitleBinding registrationHeader, @NonNull DefaultToolbarBinding toolbar, @NonNull Button transitRegisterButton) {
    this.rootView = rootView;
    this.parametersContainer = parametersContainer;
    this.registrationHeader = registrationHeader;
    this.toolbar = toolbar;
    this.transitRegisterButton = transitRegisterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitRegistrationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is built without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitRegistrationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards, while the
    // parent still shapes the layout params; a true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.transit_registration_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitRegistrationServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.parameters_container;
      FrameLayout parametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (parametersContainer == null) {
        break missingId;
      }
      id = R.id.registration_header;
      View registrationHeader = ViewBindings.findChildViewById(rootView, id);
      if (registrationHeader == null) {
        break missingId;
      }
      // The included header is checked by its own bind, which throws in turn if one of its inner
      // views is absent, before the toolbar is even looked up.
      TransitLoginHeaderWithTitleBinding binding_registrationHeader = TransitLoginHeaderWithTitleBinding.bind(registrationHeader);
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);
      id = R.id.transit_register_button;
      Button transitRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (transitRegisterButton == null) {
        break missingId;
      }
      return new TransitRegistrationServiceBinding((LinearLayout) rootView, parametersContainer, binding_registrationHeader, binding_toolbar, transitRegisterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
