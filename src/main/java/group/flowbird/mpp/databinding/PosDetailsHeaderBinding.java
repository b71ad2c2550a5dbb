/*
 * Binds the three text views of a point-of-sale details header to typed fields under a
 * LinearLayout root. Inflating and binding an existing view both end in bind, which checks the
 * description, the number and the primary text in that order. It throws at the first one missing,
 * so it never returns a partly filled binding.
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
 * Typed handles for pos_details_header, rooted at a LinearLayout.
 */
public final class PosDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView posDescription;

  @NonNull
  public final TextView posNumber;

  @NonNull
  public final TextView primaryText;

  private PosDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView posDescription, @NonNull TextView posNumber, @NonNull TextView primaryText) {
    this.rootView = rootView;
    this.posDescription = posDescription;
    this.posNumber = posNumber;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The view is attached explicitly afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosDetailsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block names the missing view.
    int id;
    missingId: {
      // The snake_case resource ids map to the camelCase fields, for example pos_description to
      // posDescription.
      id = R.id.pos_description;
      TextView posDescription = ViewBindings.findChildViewById(rootView, id);
      if (posDescription == null) {
        break missingId;
      }

      id = R.id.pos_number;
      TextView posNumber = ViewBindings.findChildViewById(rootView, id);
      if (posNumber == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PosDetailsHeaderBinding((LinearLayout) rootView, posDescription, posNumber, primaryText);
    }
    // Only a break leads here. If several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
