/*
 * Gives typed, non-null handles to the views of the personal_data_fragment layout: a name section,
 * a birth-state spinner, address inputs and three included sub-layouts. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required child by id and
 * throws if any is absent, so a constructed instance holds every field. The constructor is private
 * and the fields are final, so bind is the only way to get an instance, and its handles stay tied
 * to the one root they were found in.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.translation.model.MEditText;
import group.flowbird.mpp.translation.model.MTextView;
import group.flowbird.mpp.views.viewFields.FlagInputLayout;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;

public final class PersonalDataFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView addressHeader;

  @NonNull
  public final Spinner birthStateSpinner;

  @NonNull
  public final FlagInputLayout cityOfResidenceInputField;

  @NonNull
  public final MTextInputLayout firstNameTextInputField;

  /**
   * Binding for the included layout with id floating_bottom_button, built by that binding's own
   * bind from the view found under this root.
   */
  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  /**
   * Despite the name, this is a nested HeaderBinding built from the view with id headerTextView,
   * not a text view itself.
   */
  @NonNull
  public final HeaderBinding headerTextView;

  @NonNull
  public final MEditText metCityOfResidence;

  @NonNull
  public final MEditText metSecondName;

  @NonNull
  public final MEditText metStreet;

  @NonNull
  public final MEditText metStreetNumber;

  @NonNull
  public final MEditText metZipCode;

  @NonNull
  public final LinearLayout personalDataStateLayout;

  @NonNull
  public final MTextInputLayout secondNameTextInputField;

  @NonNull
  public final MTextInputLayout streetInputField;

  @NonNull
  public final MTextInputLayout streetNumberInputField;

  /**
   * Nested binding for the included layout with id toolbar, built the same way as the other
   * included layouts.
   */
  @NonNull
  public final OffstreetToolbarBinding toolbar;

  @NonNull
  public final MTextInputLayout zipCodeInputField;

  private PersonalDataFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView addressHeader, @NonNull Spinner birthStateSpinner,
      @NonNull FlagInputLayout cityOfResidenceInputField,
      @NonNull MTextInputLayout firstNameTextInputField,
      @NonNull FloatingBottomButtonBinding floatingBottomButton,
      @NonNull HeaderBinding headerTextView, @NonNull MEditText metCityOfResidence,
      @NonNull MEditText metSecondName, @NonNull MEditText metStreet,
      @NonNull MEditText metStreetNumber, @NonNull MEditText metZipCode,
      @NonNull LinearLayout personalDataStateLayout,
      @NonNull MTextInputLayout secondNameTextInputField, @NonNull MTextInputLayout streetInputField,
      @NonNull MTextInputLayout streetNumberInputField, @NonNull OffstreetToolbarBinding toolbar,
      @NonNull MTextInputLayout zipCodeInputField) {
    this.rootView = rootView;
    this.addressHeader = addressHeader;
    this.birthStateSpinner = birthStateSpinner;
    this.cityOfResidenceInputField = cityOfResidenceInputField;
    this.firstNameTextInputField = firstNameTextInputField;
    this.floatingBottomButton = floatingBottomButton;
    this.headerTextView = headerTextView;
    this.metCityOfResidence = metCityOfResidence;
    this.metSecondName = metSecondName;
    this.metStreet = metStreet;
    this.metStreetNumber = metStreetNumber;
    this.metZipCode = metZipCode;
    this.personalDataStateLayout = personalDataStateLayout;
    this.secondNameTextInputField = secondNameTextInputField;
    this.streetInputField = streetInputField;
    this.streetNumberInputField = streetNumberInputField;
    this.toolbar = toolbar;
    this.zipCodeInputField = zipCodeInputField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs; attaching is done by hand below. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.personal_data_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing the listed ids, whether
   * inflated here or elsewhere; findViewById searches the root and all its descendants, so nesting
   * depth does not matter.
   */
  @NonNull
  public static PersonalDataFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the first absent view is
      // reported; with both addressHeader and toolbar missing, the message names addressHeader.
      id = R.id.addressHeader;
      MTextView addressHeader = (MTextView) rootView.findViewById(id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.birthStateSpinner;
      Spinner birthStateSpinner = (Spinner) rootView.findViewById(id);
      if (birthStateSpinner == null) {
        break missingId;
      }

      id = R.id.cityOfResidenceInputField;
      FlagInputLayout cityOfResidenceInputField = (FlagInputLayout) rootView.findViewById(id);
      if (cityOfResidenceInputField == null) {
        break missingId;
      }

      id = R.id.firstNameTextInputField;
      MTextInputLayout firstNameTextInputField = (MTextInputLayout) rootView.findViewById(id);
      if (firstNameTextInputField == null) {
        break missingId;
      }

      // An included layout is fetched as a plain View and handed to the child binding's bind,
      // whose result exposes that sub-layout's own views.
      id = R.id.floating_bottom_button;
      View floating_bottom_button = rootView.findViewById(id);
      if (floating_bottom_button == null) {
        break missingId;
      }
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floating_bottom_button);

      id = R.id.headerTextView;
      View headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }
      HeaderBinding binding_headerTextView = HeaderBinding.bind(headerTextView);

      id = R.id.metCityOfResidence;
      MEditText metCityOfResidence = (MEditText) rootView.findViewById(id);
      if (metCityOfResidence == null) {
        break missingId;
      }

      id = R.id.metSecondName;
      MEditText metSecondName = (MEditText) rootView.findViewById(id);
      if (metSecondName == null) {
        break missingId;
      }

      id = R.id.metStreet;
      MEditText metStreet = (MEditText) rootView.findViewById(id);
      if (metStreet == null) {
        break missingId;
      }

      id = R.id.metStreetNumber;
      MEditText metStreetNumber = (MEditText) rootView.findViewById(id);
      if (metStreetNumber == null) {
        break missingId;
      }

      id = R.id.metZipCode;
      MEditText metZipCode = (MEditText) rootView.findViewById(id);
      if (metZipCode == null) {
        break missingId;
      }

      id = R.id.personalDataStateLayout;
      LinearLayout personalDataStateLayout = (LinearLayout) rootView.findViewById(id);
      if (personalDataStateLayout == null) {
        break missingId;
      }

      id = R.id.secondNameTextInputField;
      MTextInputLayout secondNameTextInputField = (MTextInputLayout) rootView.findViewById(id);
      if (secondNameTextInputField == null) {
        break missingId;
      }

      id = R.id.streetInputField;
      MTextInputLayout streetInputField = (MTextInputLayout) rootView.findViewById(id);
      if (streetInputField == null) {
        break missingId;
      }

      id = R.id.streetNumberInputField;
      MTextInputLayout streetNumberInputField = (MTextInputLayout) rootView.findViewById(id);
      if (streetNumberInputField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      OffstreetToolbarBinding binding_toolbar = OffstreetToolbarBinding.bind(toolbar);

      id = R.id.zipCodeInputField;
      MTextInputLayout zipCodeInputField = (MTextInputLayout) rootView.findViewById(id);
      if (zipCodeInputField == null) {
        break missingId;
      }

      // The root cast to RelativeLayout is unchecked until here; a root of another type throws
      // ClassCastException even though all lookups succeeded.
      return new PersonalDataFragmentBinding((RelativeLayout) rootView, addressHeader,
          birthStateSpinner, cityOfResidenceInputField, firstNameTextInputField,
          binding_floatingBottomButton, binding_headerTextView, metCityOfResidence, metSecondName,
          metStreet, metStreetNumber, metZipCode, personalDataStateLayout,
          secondNameTextInputField, streetInputField, streetNumberInputField, binding_toolbar,
          zipCodeInputField);
    }
    // Reached only through a break, so id holds the failing lookup; getResourceName turns that
    // integer into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
