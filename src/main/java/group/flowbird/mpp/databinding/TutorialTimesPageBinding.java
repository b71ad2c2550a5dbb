/*
 * Binds the tutorial_times_page layout to its ConstraintLayout root, two layout containers and
 * three MTextView texts. Inflation goes through inflate, which delegates to bind, or a caller
 * passes an existing view to bind directly. bind resolves each child by id in a fixed order, and
 * any absent one stops it with an exception naming that id, so constructed bindings carry no
 * nulls.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;

public final class TutorialTimesPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView howItWorksTitle;

  /**
   * Bound as a LinearLayout; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout indicatorContainer;

  /**
   * Bound as a FrameLayout, with the same type check at assignment.
   */
  @NonNull
  public final FrameLayout mapChoosersContainer;

  @NonNull
  public final MTextView title;

  @NonNull
  public final MTextView titleDescription;

  private TutorialTimesPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView howItWorksTitle, @NonNull LinearLayout indicatorContainer,
      @NonNull FrameLayout mapChoosersContainer, @NonNull MTextView title,
      @NonNull MTextView titleDescription) {
    this.rootView = rootView;
    this.howItWorksTitle = howItWorksTitle;
    this.indicatorContainer = indicatorContainer;
    this.mapChoosersContainer = mapChoosersContainer;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialTimesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialTimesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.tutorial_times_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialTimesPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run how_it_works_title, indicator_container, mapChoosersContainer, title,
    // titleDescription; if indicator_container is missing, the break happens with id on it and
    // later ids are never checked.
    missingId: {
      id = R.id.how_it_works_title;
      MTextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.mapChoosersContainer;
      FrameLayout mapChoosersContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapChoosersContainer == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      MTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires a ConstraintLayout root.
      return new TutorialTimesPageBinding((ConstraintLayout) rootView, howItWorksTitle,
          indicatorContainer, mapChoosersContainer, title, titleDescription);
    }
    // id still holds the value set just before the failed lookup, giving the message the right
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
