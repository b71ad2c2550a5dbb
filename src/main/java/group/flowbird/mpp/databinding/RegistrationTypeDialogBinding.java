/*
 * Binds a dialog's message text and its three account options. Two options are LinearLayouts, each
 * with a title and a description, and the third is a MaterialButton. bind resolves the eight
 * children in a fixed order, message first and the button last, stopping at the first that is
 * missing. If several are missing, only the earliest in that order is reported. The binding holds
 * no behaviour; callers set text and click handling through the public fields.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import group.flowbird.mpp.R;

/**
 * Binding for registration_type_dialog: the message and the private, business and travel card
 * account choices.
 */
public final class RegistrationTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMessage;

  /**
   * Typed as LinearLayout, so the layout entry must be a LinearLayout for bind to succeed. This
   * option is a clickable container rather than a Button widget.
   */
  @NonNull
  public final LinearLayout privateAccountButton;

  @NonNull
  public final TextView privateAccountTitle;

  @NonNull
  public final TextView privateAccountDesc;

  /**
   * Built the same way as privateAccountButton, with its own title and description fields.
   */
  @NonNull
  public final LinearLayout businessAccountButton;

  @NonNull
  public final TextView businessAccountTitle;

  @NonNull
  public final TextView businessAccountDesc;

  /**
   * Unlike the other two options, this one is a button widget with no separate title or
   * description views.
   */
  @NonNull
  public final MaterialButton travelCardAccountButton;

  private RegistrationTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogMessage, @NonNull LinearLayout privateAccountButton, @NonNull TextView privateAccountTitle, @NonNull TextView privateAccountDesc, @NonNull LinearLayout businessAccountButton, @NonNull TextView businessAccountTitle, @NonNull TextView businessAccountDesc, @NonNull MaterialButton travelCardAccountButton) {
    this.rootView = rootView;
    this.tvDialogMessage = tvDialogMessage;
    this.privateAccountButton = privateAccountButton;
    this.privateAccountTitle = privateAccountTitle;
    this.privateAccountDesc = privateAccountDesc;
    this.businessAccountButton = businessAccountButton;
    this.businessAccountTitle = businessAccountTitle;
    this.businessAccountDesc = businessAccountDesc;
    this.travelCardAccountButton = travelCardAccountButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches explicitly. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.registration_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationTypeDialogBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.privateAccountButton;
      // findChildViewById is generic, so the assignment inserts a cast. A view of the wrong type
      // throws ClassCastException here, not a missing-view error.
      LinearLayout privateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (privateAccountButton == null) {
        break missingId;
      }

      id = R.id.privateAccountTitle;
      TextView privateAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (privateAccountTitle == null) {
        break missingId;
      }

      id = R.id.privateAccountDesc;
      TextView privateAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (privateAccountDesc == null) {
        break missingId;
      }

      id = R.id.businessAccountButton;
      LinearLayout businessAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (businessAccountButton == null) {
        break missingId;
      }

      id = R.id.businessAccountTitle;
      TextView businessAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessAccountTitle == null) {
        break missingId;
      }

      id = R.id.businessAccountDesc;
      TextView businessAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (businessAccountDesc == null) {
        break missingId;
      }

      id = R.id.travelCardAccountButton;
      // Last lookup. Reaching it means all seven earlier views were found.
      MaterialButton travelCardAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (travelCardAccountButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new RegistrationTypeDialogBinding((LinearLayout) rootView, tvDialogMessage, privateAccountButton, privateAccountTitle, privateAccountDesc, businessAccountButton, businessAccountTitle, businessAccountDesc, travelCardAccountButton);
    }
    // Only a break reaches this point. The resource name of the stored id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
