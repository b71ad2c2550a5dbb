/*
 * Binds a LinearLayout layout with one image and two text views so callers use typed fields
 * instead of finding each view. inflate builds the view tree and hands it to bind; bind searches
 * the root's descendants for the three ids in order and throws at the first one absent, so a
 * constructed instance always has every field set. getRoot returns the LinearLayout for placement
 * in a container.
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
 * Binding for login_header_service: a service's image, short description and log-in label.
 */
public final class LoginHeaderServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transitThirdPartyDescriptionSmall;

  @NonNull
  public final ImageView transitThirdPartyImage;

  @NonNull
  public final TextView transitThirdPartyLabel;

  private LoginHeaderServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView transitThirdPartyDescriptionSmall, @NonNull ImageView transitThirdPartyImage, @NonNull TextView transitThirdPartyLabel) {
    this.rootView = rootView;
    this.transitThirdPartyDescriptionSmall = transitThirdPartyDescriptionSmall;
    this.transitThirdPartyImage = transitThirdPartyImage;
    this.transitThirdPartyLabel = transitThirdPartyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHeaderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no layout
    // parameters from a container until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHeaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach keeps layout parameters but leaves
    // adding to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_header_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHeaderServiceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.transit_third_party_description_small;
      TextView transitThirdPartyDescriptionSmall = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyDescriptionSmall == null) {
        break missingId;
      }
      id = R.id.transit_third_party_image;
      ImageView transitThirdPartyImage = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyImage == null) {
        break missingId;
      }
      id = R.id.transit_third_party_label;
      TextView transitThirdPartyLabel = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyLabel == null) {
        break missingId;
      }
      return new LoginHeaderServiceBinding((LinearLayout) rootView, transitThirdPartyDescriptionSmall, transitThirdPartyImage, transitThirdPartyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
