/*
 * Binds the third-party log-in screen, whose three parts (body, header and toolbar) are includes,
 * each wrapped in its own nested binding. bind finds each included root under the screen root and
 * passes it to that include's bind, so a missing view at either level throws. The screen binding
 * is built only once all three nested bindings exist.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;

/**
 * Binding for transit_third_party_authorization: the log-in screen of a third-party service: toolbar, service header and log-in form.
 */
public final class TransitThirdPartyAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransitThirdPartyAuthBodyBinding authBody;

  @NonNull
  public final LoginHeaderServiceBinding authHeader;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private TransitThirdPartyAuthorizationBinding(@NonNull LinearLayout rootView, @NonNull TransitThirdPartyAuthBodyBinding authBody, @NonNull LoginHeaderServiceBinding authHeader, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.authBody = authBody;
    this.authHeader = authHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitThirdPartyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitThirdPartyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only on request; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.transit_third_party_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitThirdPartyAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is body, header, toolbar; the first failure decides which id the exception
      // names, even if later views are missing too.
      id = R.id.auth_body;
      View authBody = ViewBindings.findChildViewById(rootView, id);
      if (authBody == null) {
        break missingId;
      }
      // The body is fully bound before the header is looked up, so a broken body surfaces as an
      // exception from the body binding naming one of its own inner ids.
      TransitThirdPartyAuthBodyBinding binding_authBody = TransitThirdPartyAuthBodyBinding.bind(authBody);
      id = R.id.auth_header;
      View authHeader = ViewBindings.findChildViewById(rootView, id);
      if (authHeader == null) {
        break missingId;
      }
      LoginHeaderServiceBinding binding_authHeader = LoginHeaderServiceBinding.bind(authHeader);
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);
      return new TransitThirdPartyAuthorizationBinding((LinearLayout) rootView, binding_authBody, binding_authHeader, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
