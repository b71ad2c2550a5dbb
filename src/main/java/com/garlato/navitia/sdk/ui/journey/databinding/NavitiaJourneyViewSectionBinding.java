/*
 * Wraps the inflated section layout and keeps direct references to its child views, so callers
 * reach them without repeated lookups. Both inflate overloads load the layout and hand the root to
 * bind, which resolves each child by ID and builds the instance through the private constructor.
 * bind can also be called on a view that was inflated elsewhere. If the layout lacks any required
 * ID, bind throws instead of returning a partial binding, so every public field is non-null once
 * an instance exists.
 */
package com.garlato.navitia.sdk.ui.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.navitia.sdk.ui.journey.R;

public final class NavitiaJourneyViewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutViewSectionLine;

  @NonNull
  public final Guideline guidelineViewSectionMode;

  @NonNull
  public final ImageView imageViewViewSectionAc;

  @NonNull
  public final ImageView imageViewViewSectionDisruption;

  @NonNull
  public final ImageView imageViewViewSectionLine;

  @NonNull
  public final ImageView imageViewViewSectionMode;

  @NonNull
  public final TextView textViewViewSectionIndice;

  @NonNull
  public final TextView textViewViewSectionLine;

  /**
   * Private, so an instance can only come from bind, after every argument has been found in the
   * view tree.
   */
  private NavitiaJourneyViewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutViewSectionLine, @NonNull Guideline guidelineViewSectionMode,
      @NonNull ImageView imageViewViewSectionAc, @NonNull ImageView imageViewViewSectionDisruption,
      @NonNull ImageView imageViewViewSectionLine, @NonNull ImageView imageViewViewSectionMode,
      @NonNull TextView textViewViewSectionIndice, @NonNull TextView textViewViewSectionLine) {
    this.rootView = rootView;
    this.frameLayoutViewSectionLine = frameLayoutViewSectionLine;
    this.guidelineViewSectionMode = guidelineViewSectionMode;
    this.imageViewViewSectionAc = imageViewViewSectionAc;
    this.imageViewViewSectionDisruption = imageViewViewSectionDisruption;
    this.imageViewViewSectionLine = imageViewViewSectionLine;
    this.imageViewViewSectionMode = imageViewViewSectionMode;
    this.textViewViewSectionIndice = textViewViewSectionIndice;
    this.textViewViewSectionLine = textViewViewSectionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavitiaJourneyViewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached and without layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavitiaJourneyViewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asks to attach, so the parent only supplies layout
    // parameters and the root is added by hand below. A true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.navitia_journey_view_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavitiaJourneyViewSectionBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labelled block, it still
    // holds the ID of the child that was not found.
    int id;
    // Children are checked in field order and the first missing one ends the search. For example,
    // if the frame layout is found but the guideline is not, id is left at
    // R.id.guideline_view_section_mode and none of the later lookups run.
    missingId: {
      id = R.id.frame_layout_view_section_line;
      FrameLayout frameLayoutViewSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutViewSectionLine == null) {
        break missingId;
      }

      id = R.id.guideline_view_section_mode;
      Guideline guidelineViewSectionMode = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewSectionMode == null) {
        break missingId;
      }

      id = R.id.image_view_view_section_ac;
      ImageView imageViewViewSectionAc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewSectionAc == null) {
        break missingId;
      }

      id = R.id.image_view_view_section_disruption;
      ImageView imageViewViewSectionDisruption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewSectionDisruption == null) {
        break missingId;
      }

      id = R.id.image_view_view_section_line;
      ImageView imageViewViewSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewSectionLine == null) {
        break missingId;
      }

      id = R.id.image_view_view_section_mode;
      ImageView imageViewViewSectionMode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewSectionMode == null) {
        break missingId;
      }

      id = R.id.text_view_view_section_indice;
      TextView textViewViewSectionIndice = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewSectionIndice == null) {
        break missingId;
      }

      id = R.id.text_view_view_section_line;
      TextView textViewViewSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewSectionLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type raises
      // ClassCastException here.
      return new NavitiaJourneyViewSectionBinding((ConstraintLayout) rootView,
          frameLayoutViewSectionLine, guidelineViewSectionMode, imageViewViewSectionAc,
          imageViewViewSectionDisruption, imageViewViewSectionLine, imageViewViewSectionMode,
          textViewViewSectionIndice, textViewViewSectionLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
