/*
 * Binds a CardView row with two translated text views, description and title. bind finds
 * description first, then title, and throws naming the first missing id. Other views the layout
 * may contain are not bound here, so callers reach only these two and the root.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

/**
 * Binding of third_party_type_item: a payment type row with its icon, title, description and
 * (hidden) delete button.
 */
public final class ThirdPartyTypeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Required child with id description.
   */
  @NonNull
  public final MTextView description;

  /**
   * Required child with id title. The same id name is used in other item layouts, but each binding
   * resolves it under its own root.
   */
  @NonNull
  public final MTextView title;

  private ThirdPartyTypeItemBinding(@NonNull CardView rootView, @NonNull MTextView description, @NonNull MTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches explicitly. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.third_party_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyTypeItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the missing view's id.
    int id;
    missingId: {
      id = R.id.description;
      MTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ThirdPartyTypeItemBinding((CardView) rootView, description, title);
    }
    // Only a break reaches this point. If both views are missing, the message names description,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
