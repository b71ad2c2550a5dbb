/*
 * Gives a fragment typed references to the views of address_fragment: a title, five text input
 * layouts, a state container with its picker, and a save button. inflate builds the layout and
 * hands its root to bind. bind looks up each view with findViewById in field order, wraps the
 * included toolbar in DefaultToolbarBinding, and throws on the first id it cannot find. Instances
 * come only from bind, so every public field is non-null.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;
import group.flowbird.mpp.enumeration.USState;
import group.flowbird.mpp.ticketSearch.ListPickInputField;

/**
 * Binding for address_fragment: a postal address form (billing or delivery), written by hand in the shape of the generated ones.
 */
public final class AddressFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextInputLayout tiHouse;

  @NonNull
  public final TextInputLayout tiAddress;

  @NonNull
  public final TextInputLayout zipCodeTextInput;

  @NonNull
  public final TextInputLayout tiCity;

  @NonNull
  public final TextInputLayout tiCountry;

  /**
   * A LinearLayout container, stored apart from pickStateInput, which is found by its own id; the
   * layout must contain both.
   */
  @NonNull
  public final LinearLayout tiState;

  @NonNull
  public final ListPickInputField<USState> pickStateInput;

  @NonNull
  public final Button saveButton;

  private AddressFragmentBinding(@NonNull LinearLayout rootView, @NonNull DefaultToolbarBinding toolbar, @NonNull TextView addressTitle, @NonNull TextInputLayout tiHouse, @NonNull TextInputLayout tiAddress, @NonNull TextInputLayout zipCodeTextInput, @NonNull TextInputLayout tiCity, @NonNull TextInputLayout tiCountry, @NonNull LinearLayout tiState, @NonNull ListPickInputField<USState> pickStateInput, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addressTitle = addressTitle;
    this.tiHouse = tiHouse;
    this.tiAddress = tiAddress;
    this.zipCodeTextInput = zipCodeTextInput;
    this.tiCity = tiCity;
    this.tiCountry = tiCountry;
    this.tiState = tiState;
    this.pickStateInput = pickStateInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent shape the layout parameters
    // while attaching is decided here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById on the root checks the root view itself as well as everything below it.
      id = R.id.toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // Only the toolbar's binding reaches the constructor; the raw view is not kept.
      DefaultToolbarBinding toolbar = DefaultToolbarBinding.bind(toolbarView);
      id = R.id.addressTitle;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }
      id = R.id.tiHouse;
      TextInputLayout tiHouse = rootView.findViewById(id);
      if (tiHouse == null) {
        break missingId;
      }
      id = R.id.tiAddress;
      TextInputLayout tiAddress = rootView.findViewById(id);
      if (tiAddress == null) {
        break missingId;
      }
      id = R.id.zipCodeTextInput;
      TextInputLayout zipCodeTextInput = rootView.findViewById(id);
      if (zipCodeTextInput == null) {
        break missingId;
      }
      id = R.id.tiCity;
      TextInputLayout tiCity = rootView.findViewById(id);
      if (tiCity == null) {
        break missingId;
      }
      id = R.id.tiCountry;
      TextInputLayout tiCountry = rootView.findViewById(id);
      if (tiCountry == null) {
        break missingId;
      }
      id = R.id.tiState;
      LinearLayout tiState = rootView.findViewById(id);
      if (tiState == null) {
        break missingId;
      }
      id = R.id.pickStateInput;
      ListPickInputField<USState> pickStateInput = rootView.findViewById(id);
      if (pickStateInput == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new AddressFragmentBinding((LinearLayout) rootView, toolbar, addressTitle, tiHouse, tiAddress, zipCodeTextInput, tiCity, tiCountry, tiState, pickStateInput, saveButton);
    }
    // getResourceName gives the full name of the missing id, for example
    // group.flowbird.mpp:id/saveButton if the button is absent, so the message points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
