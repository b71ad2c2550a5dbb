/*
 * Binds the circular_option_item layout: a LinearLayout root with one AppCompatImageView, checked
 * by bind and exposed as itemIcon. CircularCalculatorBinding uses it for both of its included
 * option rows.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import group.flowbird.mpp.R;

/**
 * Binding for circular_option_item, written by hand in the shape of the generated ones.
 */
public final class CircularOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemIcon;

  private CircularOptionItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView itemIcon) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.circular_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularOptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_icon;
      // findViewById also matches the root, so bind fails only when no view in the tree has the
      // item_icon id.
      AppCompatImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }
      // When called from CircularCalculatorBinding the root is the included view, so that
      // include's root must be a LinearLayout or this cast throws.
      return new CircularOptionItemBinding((LinearLayout) rootView, itemIcon);
    }
    // Only item_icon can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
