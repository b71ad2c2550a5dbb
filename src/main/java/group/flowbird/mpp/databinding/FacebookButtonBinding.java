/*
 * Wraps an inflated facebook_button layout, whose LinearLayout root holds one required TextView,
 * facebookText. It can be inflated on its own, or built by bind from a view already present in a
 * larger layout, as FacebookAccountFragmentBinding does.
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
 * Binding for facebook_button: the button that links or unlinks the Facebook account.
 */
public final class FacebookButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView facebookText;

  /**
   * Private; bind is the only caller, and it passes the text view only after finding it.
   */
  private FacebookButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView facebookText) {
    this.rootView = rootView;
    this.facebookText = facebookText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.facebook_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, the id set here is the only value the error path can report.
      id = R.id.facebookText;
      TextView facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, including
      // when an include's root has a different type.
      return new FacebookButtonBinding((LinearLayout) rootView, facebookText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
