/*
 * Binds the parking_search_view layout under a LinearLayout root. It holds a search input area
 * with an edit text and a clear button, plus a progress bar, a recycler view and a title. Either
 * inflate overload delegates to bind. bind looks up the six children in order and returns a
 * binding holding all of them, or throws a NullPointerException naming the first absent id. No
 * state is kept beyond the final view fields set once in the constructor.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MEditText;
import group.flowbird.mpp.translation.model.MTextView;

public final class ParkingSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearchButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as MEditText, so callers get that class directly without casting.
   */
  @NonNull
  public final MEditText searchEditText;

  /**
   * Found by its own id. searchEditText and clearSearchButton are looked up from the root too, not
   * from this container.
   */
  @NonNull
  public final RelativeLayout searchInputLayout;

  @NonNull
  public final MTextView titleTextView;

  private ParkingSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearSearchButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MEditText searchEditText,
      @NonNull RelativeLayout searchInputLayout, @NonNull MTextView titleTextView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true the root is added to parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.parking_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingSearchViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Six lookups run in a fixed order. For example, if only titleTextView is missing, five
    // succeed and the message names titleTextView, the last id assigned.
    missingId: {
      id = R.id.clear_search_button;
      AppCompatImageView clearSearchButton = rootView.findViewById(id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // bind only locates the list. No adapter or layout manager is set in this method.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      MEditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      RelativeLayout searchInputLayout = rootView.findViewById(id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MTextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as ClassCastException only after all
      // six lookups pass.
      return new ParkingSearchViewBinding((LinearLayout) rootView, clearSearchButton, progressBar,
          recyclerView, searchEditText, searchInputLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
