/*
 * Binds the country_picker layout: bind finds the list and the included toolbar under the
 * LinearLayout root and wraps the toolbar in a DefaultToolbarBinding; inflate builds the tree
 * first and hands it to bind.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;

/**
 * Binding for country_picker: a toolbar above the list of the selection screens.
 */
public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding of the included toolbar, not the view; the Toolbar itself is
   * toolbar.getRoot().
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  private CountryPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The list is checked first, so if both views are missing the message names recycler_view.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // Looked up as a plain View; DefaultToolbarBinding.bind casts it to Toolbar and throws
      // ClassCastException if it is another type.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Java evaluates arguments left to right, so the root's cast to LinearLayout runs before the
      // toolbar is bound.
      return new CountryPickerBinding((LinearLayout) rootView, recyclerView, DefaultToolbarBinding.bind(toolbar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
