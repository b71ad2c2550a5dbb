/*
 * Binds facebook_account_fragment, resolving a status TextView directly and two included layouts
 * through their own binding classes. bind looks up facebookButton, statusTextView and toolbar in
 * that order. Each included view is bound as soon as it is found, so a fault inside facebookButton
 * surfaces before statusTextView is even searched.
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

import group.flowbird.mpp.R;

/**
 * Binding for facebook_account_fragment: whether the account is linked to Facebook, and the button to change it.
 */
public final class FacebookAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included button layout rather than a raw view; its children are
   * reached through it, e.g. facebookButton.facebookText.
   */
  @NonNull
  public final FacebookButtonBinding facebookButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private FacebookAccountFragmentBinding(@NonNull LinearLayout rootView, @NonNull FacebookButtonBinding facebookButton, @NonNull TextView statusTextView, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.statusTextView = statusTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facebook_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facebookButton;
      View facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }
      // FacebookButtonBinding.bind applies its own checks, so an include that is found but lacks
      // facebookText throws from there, naming that inner id.
      FacebookButtonBinding binding_facebookButton = FacebookButtonBinding.bind(facebookButton);
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The include's root carries the toolbar id, so the returned view is handed to
      // DefaultToolbarBinding.bind rather than stored as it is.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      return new FacebookAccountFragmentBinding((LinearLayout) rootView, binding_facebookButton, statusTextView, binding_toolbar);
    }
    // Reached only from a failed lookup in this method; a missing facebookText throws from
    // FacebookButtonBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
