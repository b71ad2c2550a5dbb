/*
 * Wraps an inflated ev_charging_details layout so callers reach its fourteen child views as typed
 * final fields instead of repeated lookups. Either inflate overload loads the layout and hands the
 * root to bind. bind looks up each child by id in a fixed order and builds the object only when
 * all are found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these views fails at bind
 * time rather than later. Instances hold nothing but these references and the root returned by
 * getRoot.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.FiltersParkingTypeSwitch;
import group.flowbird.mpp.views.StepSeekBar;

/**
 * Typed handles for ev_charging_details, rooted at a LinearLayout.
 */
public final class EvChargingDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; kept private and exposed only through getRoot,
   * which returns the concrete type to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten fields share the FiltersParkingTypeSwitch type: the seven connector toggles plus
   * currentAC, currentDC and otherConnectors. Only the field name tells them apart.
   */
  @NonNull
  public final FiltersParkingTypeSwitch connectorChaDeMo;

  @NonNull
  public final FiltersParkingTypeSwitch connectorChaoJi;

  @NonNull
  public final FiltersParkingTypeSwitch connectorDomestic;

  @NonNull
  public final FiltersParkingTypeSwitch connectorTeslaRoadster;

  @NonNull
  public final FiltersParkingTypeSwitch connectorTeslaUSA;

  @NonNull
  public final FiltersParkingTypeSwitch connectorTypeOne;

  @NonNull
  public final FiltersParkingTypeSwitch connectorTypeTwo;

  @NonNull
  public final MTextView connectorsLabel;

  @NonNull
  public final FiltersParkingTypeSwitch currentAC;

  @NonNull
  public final FiltersParkingTypeSwitch currentDC;

  @NonNull
  public final MTextView currentLabel;

  @NonNull
  public final MTextView evOptionsSecondaryLabel;

  @NonNull
  public final FiltersParkingTypeSwitch otherConnectors;

  /**
   * The only StepSeekBar in the layout; bind requires it like every other field, so it is never
   * null once an instance exists.
   */
  @NonNull
  public final StepSeekBar seekBar;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * parameter order mirrors the lookup order in bind.
   */
  private EvChargingDetailsBinding(@NonNull LinearLayout rootView, @NonNull FiltersParkingTypeSwitch connectorChaDeMo, @NonNull FiltersParkingTypeSwitch connectorChaoJi, @NonNull FiltersParkingTypeSwitch connectorDomestic, @NonNull FiltersParkingTypeSwitch connectorTeslaRoadster, @NonNull FiltersParkingTypeSwitch connectorTeslaUSA, @NonNull FiltersParkingTypeSwitch connectorTypeOne, @NonNull FiltersParkingTypeSwitch connectorTypeTwo, @NonNull MTextView connectorsLabel, @NonNull FiltersParkingTypeSwitch currentAC, @NonNull FiltersParkingTypeSwitch currentDC, @NonNull MTextView currentLabel, @NonNull MTextView evOptionsSecondaryLabel, @NonNull FiltersParkingTypeSwitch otherConnectors, @NonNull StepSeekBar seekBar) {
    this.rootView = rootView;
    this.connectorChaDeMo = connectorChaDeMo;
    this.connectorChaoJi = connectorChaoJi;
    this.connectorDomestic = connectorDomestic;
    this.connectorTeslaRoadster = connectorTeslaRoadster;
    this.connectorTeslaUSA = connectorTeslaUSA;
    this.connectorTypeOne = connectorTypeOne;
    this.connectorTypeTwo = connectorTypeTwo;
    this.connectorsLabel = connectorsLabel;
    this.currentAC = currentAC;
    this.currentDC = currentDC;
    this.currentLabel = currentLabel;
    this.evOptionsSecondaryLabel = evOptionsSecondaryLabel;
    this.otherConnectors = otherConnectors;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvChargingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvChargingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view; attaching is done separately below, so bind sees the same root
    // either way.
    View root = inflater.inflate(R.layout.ev_charging_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvChargingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was not found. For example, if connector_domestic is absent, the first two lookups succeed
    // and the third breaks with id set to R.id.connector_domestic.
    missingId: {
      id = R.id.connector_cha_de_mo;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when nothing matches.
      FiltersParkingTypeSwitch connectorChaDeMo = ViewBindings.findChildViewById(rootView, id);
      if (connectorChaDeMo == null) {
        break missingId;
      }

      id = R.id.connector_chao_ji;
      FiltersParkingTypeSwitch connectorChaoJi = ViewBindings.findChildViewById(rootView, id);
      if (connectorChaoJi == null) {
        break missingId;
      }

      id = R.id.connector_domestic;
      FiltersParkingTypeSwitch connectorDomestic = ViewBindings.findChildViewById(rootView, id);
      if (connectorDomestic == null) {
        break missingId;
      }

      id = R.id.connector_tesla_roadster;
      FiltersParkingTypeSwitch connectorTeslaRoadster = ViewBindings.findChildViewById(rootView, id);
      if (connectorTeslaRoadster == null) {
        break missingId;
      }

      id = R.id.connector_tesla_usa;
      FiltersParkingTypeSwitch connectorTeslaUSA = ViewBindings.findChildViewById(rootView, id);
      if (connectorTeslaUSA == null) {
        break missingId;
      }

      id = R.id.connector_type_one;
      FiltersParkingTypeSwitch connectorTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeOne == null) {
        break missingId;
      }

      id = R.id.connector_type_two;
      FiltersParkingTypeSwitch connectorTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (connectorTypeTwo == null) {
        break missingId;
      }

      id = R.id.connectors_label;
      MTextView connectorsLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectorsLabel == null) {
        break missingId;
      }

      id = R.id.current_ac;
      FiltersParkingTypeSwitch currentAC = ViewBindings.findChildViewById(rootView, id);
      if (currentAC == null) {
        break missingId;
      }

      id = R.id.current_dc;
      FiltersParkingTypeSwitch currentDC = ViewBindings.findChildViewById(rootView, id);
      if (currentDC == null) {
        break missingId;
      }

      id = R.id.current_label;
      MTextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = R.id.ev_options_secondary_label;
      MTextView evOptionsSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (evOptionsSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.other_connectors;
      FiltersParkingTypeSwitch otherConnectors = ViewBindings.findChildViewById(rootView, id);
      if (otherConnectors == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      StepSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new EvChargingDetailsBinding((LinearLayout) rootView, connectorChaDeMo, connectorChaoJi, connectorDomestic, connectorTeslaRoadster, connectorTeslaUSA, connectorTypeOne, connectorTypeTwo, connectorsLabel, currentAC, currentDC, currentLabel, evOptionsSecondaryLabel, otherConnectors, seekBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
