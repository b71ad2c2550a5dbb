/*
 * Binds a header under a LinearLayout root with a description text, an image and a label text.
 * bind resolves them in that order and throws with the resource name of the first one absent, so
 * it never returns a partly filled binding. Both inflate overloads end in bind after inflating the
 * layout.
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
 * Binding for transit_login_header_with_title: a service's image, name and description.
 */
public final class TransitLoginHeaderWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id transit_third_party_description. The snake_case ids map to the camelCase
   * fields.
   */
  @NonNull
  public final TextView transitThirdPartyDescription;

  /**
   * Looked up between the two text views. A view of another type under this id throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageView transitThirdPartyImage;

  @NonNull
  public final TextView transitThirdPartyLabel;

  private TransitLoginHeaderWithTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView transitThirdPartyDescription, @NonNull ImageView transitThirdPartyImage, @NonNull TextView transitThirdPartyLabel) {
    this.rootView = rootView;
    this.transitThirdPartyDescription = transitThirdPartyDescription;
    this.transitThirdPartyImage = transitThirdPartyImage;
    this.transitThirdPartyLabel = transitThirdPartyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitLoginHeaderWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitLoginHeaderWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The explicit addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.transit_login_header_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitLoginHeaderWithTitleBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that failed.
    int id;
    missingId: {
      id = R.id.transit_third_party_description;
      TextView transitThirdPartyDescription = ViewBindings.findChildViewById(rootView, id);
      if (transitThirdPartyDescription == null) {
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
      // Casts the root to LinearLayout, and any other root type throws ClassCastException.
      return new TransitLoginHeaderWithTitleBinding((LinearLayout) rootView, transitThirdPartyDescription, transitThirdPartyImage, transitThirdPartyLabel);
    }
    // Only a break arrives here. The message shows the full resource name, such as
    // package:id/transit_third_party_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
