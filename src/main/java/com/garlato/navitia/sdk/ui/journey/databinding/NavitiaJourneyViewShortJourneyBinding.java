/*
 * Holds typed references to the views of the short journey layout, so callers can fill in the
 * journey summary directly. inflate builds the view tree and passes its root to bind, which looks
 * up every required child in a fixed order. bind either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.garlato.navitia.sdk.ui.journey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.garlato.navitia.sdk.ui.journey.R;

public final class NavitiaJourneyViewShortJourneyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayoutViewShortJourneyFrieze;

  @NonNull
  public final AppCompatImageView imageViewViewShortJourneyTravelArrow;

  @NonNull
  public final AppCompatTextView textViewViewShortJourneyCalorie;

  @NonNull
  public final AppCompatTextView textViewViewShortJourneyCarbon;

  @NonNull
  public final AppCompatTextView textViewViewShortJourneyPrice;

  @NonNull
  public final TextView textViewViewShortJourneyTravelDuration;

  @NonNull
  public final TextView textViewViewShortJourneyTravelEnd;

  @NonNull
  public final TextView textViewViewShortJourneyTravelStart;

  /**
   * Private, so callers must go through bind or inflate, which guarantee that every argument was
   * found.
   */
  private NavitiaJourneyViewShortJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayoutViewShortJourneyFrieze,
      @NonNull AppCompatImageView imageViewViewShortJourneyTravelArrow,
      @NonNull AppCompatTextView textViewViewShortJourneyCalorie,
      @NonNull AppCompatTextView textViewViewShortJourneyCarbon,
      @NonNull AppCompatTextView textViewViewShortJourneyPrice,
      @NonNull TextView textViewViewShortJourneyTravelDuration,
      @NonNull TextView textViewViewShortJourneyTravelEnd,
      @NonNull TextView textViewViewShortJourneyTravelStart) {
    this.rootView = rootView;
    this.flexboxLayoutViewShortJourneyFrieze = flexboxLayoutViewShortJourneyFrieze;
    this.imageViewViewShortJourneyTravelArrow = imageViewViewShortJourneyTravelArrow;
    this.textViewViewShortJourneyCalorie = textViewViewShortJourneyCalorie;
    this.textViewViewShortJourneyCarbon = textViewViewShortJourneyCarbon;
    this.textViewViewShortJourneyPrice = textViewViewShortJourneyPrice;
    this.textViewViewShortJourneyTravelDuration = textViewViewShortJourneyTravelDuration;
    this.textViewViewShortJourneyTravelEnd = textViewViewShortJourneyTravelEnd;
    this.textViewViewShortJourneyTravelStart = textViewViewShortJourneyTravelStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavitiaJourneyViewShortJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: with no parent, the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavitiaJourneyViewShortJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to work out layout parameters; attachment is done separately so
    // that the same root can then be passed to bind. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.navitia_journey_view_short_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavitiaJourneyViewShortJourneyBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when a lookup fails the code after the
    // labelled block knows which view to report.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. The result is
    // all or nothing, never a half-filled binding.
    missingId: {
      id = R.id.flexbox_layout_view_short_journey_frieze;
      FlexboxLayout flexboxLayoutViewShortJourneyFrieze = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutViewShortJourneyFrieze == null) {
        break missingId;
      }

      id = R.id.image_view_view_short_journey_travel_arrow;
      // The variable's declared type must match the class used in the layout: the lookup result is
      // cast to it on assignment, so a mismatch throws ClassCastException here rather than
      // returning null.
      AppCompatImageView imageViewViewShortJourneyTravelArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewViewShortJourneyTravelArrow == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_calorie;
      AppCompatTextView textViewViewShortJourneyCalorie = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyCalorie == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_carbon;
      AppCompatTextView textViewViewShortJourneyCarbon = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyCarbon == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_price;
      AppCompatTextView textViewViewShortJourneyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyPrice == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_travel_duration;
      TextView textViewViewShortJourneyTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyTravelDuration == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_travel_end;
      TextView textViewViewShortJourneyTravelEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyTravelEnd == null) {
        break missingId;
      }

      id = R.id.text_view_view_short_journey_travel_start;
      TextView textViewViewShortJourneyTravelStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewShortJourneyTravelStart == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new NavitiaJourneyViewShortJourneyBinding((ConstraintLayout) rootView,
          flexboxLayoutViewShortJourneyFrieze, imageViewViewShortJourneyTravelArrow,
          textViewViewShortJourneyCalorie, textViewViewShortJourneyCarbon,
          textViewViewShortJourneyPrice, textViewViewShortJourneyTravelDuration,
          textViewViewShortJourneyTravelEnd, textViewViewShortJourneyTravelStart);
    }
    // For example, if the price view were absent, id would still be
    // R.id.text_view_view_short_journey_price. The message would then carry that entry's full
    // resource name, and the duration, end and start lookups would never have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
