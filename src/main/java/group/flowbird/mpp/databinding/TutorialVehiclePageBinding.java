/*
 * Binds the tutorial_vehicle_page layout to its ConstraintLayout root, two containers and three
 * MTextView texts. The inflate overloads create the view and call bind, which looks up each child
 * by id in turn. If any is missing, bind throws with that id's resource name instead of returning,
 * so every public field of a returned binding is set.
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

public final class TutorialVehiclePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MTextView; bind's assignment casts the lookup result, so a view of another class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final MTextView howItWorksTitle;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final FrameLayout mapChoosersContainer;

  @NonNull
  public final MTextView titleDescription;

  @NonNull
  public final MTextView titleOnstreet;

  private TutorialVehiclePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView howItWorksTitle, @NonNull LinearLayout indicatorContainer,
      @NonNull FrameLayout mapChoosersContainer, @NonNull MTextView titleDescription,
      @NonNull MTextView titleOnstreet) {
    this.rootView = rootView;
    this.howItWorksTitle = howItWorksTitle;
    this.indicatorContainer = indicatorContainer;
    this.mapChoosersContainer = mapChoosersContainer;
    this.titleDescription = titleDescription;
    this.titleOnstreet = titleOnstreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialVehiclePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialVehiclePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater so attaching is done only by the explicit
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_vehicle_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialVehiclePageBinding bind(@NonNull View rootView) {
    int id;
    // Order here is how_it_works_title, indicator_container, mapChoosersContainer,
    // titleDescription, titleOnstreet; e.g. with only titleOnstreet missing, four lookups succeed
    // and the fifth breaks with id on titleOnstreet.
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

      id = R.id.titleDescription;
      MTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.titleOnstreet;
      MTextView titleOnstreet = ViewBindings.findChildViewById(rootView, id);
      if (titleOnstreet == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; other root types throw
      // ClassCastException here.
      return new TutorialVehiclePageBinding((ConstraintLayout) rootView, howItWorksTitle,
          indicatorContainer, mapChoosersContainer, titleDescription, titleOnstreet);
    }
    // Resolves the held id to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
