/*
 * Binds the auth body layout: a frame for the parameters form and the log-in and register buttons,
 * looked up under the root in a fixed order. Used on its own or nested in the third-party
 * authorization binding, whose bind passes its included view here. A missing view ends in an
 * exception naming the first id that was not found.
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
 * Binding for transit_third_party_auth_body: the service's parameters form with the log-in and register buttons.
 */
public final class TransitThirdPartyAuthBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout transitAuthorizationBody;

  @NonNull
  public final Button transitThirdPartyLoginButton;

  @NonNull
  public final Button transitThirdPartyRegisterButton;

  private TransitThirdPartyAuthBodyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout transitAuthorizationBody, @NonNull Button transitThirdPartyLoginButton, @NonNull Button transitThirdPartyRegisterButton) {
    this.rootView = rootView;
    this.transitAuthorizationBody = transitAuthorizationBody;
    this.transitThirdPartyLoginButton = transitThirdPartyLoginButton;
    this.transitThirdPartyRegisterButton = transitThirdPartyRegisterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitThirdPartyAuthBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitThirdPartyAuthBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.transit_third_party_auth_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitThirdPartyAuthBodyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run frame, log-in button, register button; if both buttons were absent, the message
    // would name transit_third_party_login_button, the first checked.
    missingId: {
      id = R.id.transit_authorization_body;
      FrameLayout transitAuthorizationBody = ViewBindings.findChildViewById(rootView, id);
      if (transitAuthorizationBody == null) {
        break missingId;
      }
      id = R.id.transit_third_party_login_button;
      Button transitThirdPartyLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyLoginButton == null) {
        break missingId;
      }
      id = R.id.transit_third_party_register_button;
      Button transitThirdPartyRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyRegisterButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the view handed to bind is not a LinearLayout, for
      // example a child of this layout instead of its root.
      return new TransitThirdPartyAuthBodyBinding((LinearLayout) rootView, transitAuthorizationBody, transitThirdPartyLoginButton, transitThirdPartyRegisterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
