/*
 * Exposes the sign-up form of fragment_private_registration as typed fields: three text inputs, a
 * country field, a conditions check box and the register button. The inflate methods always end in
 * bind. bind finds the six views in a fixed order with View.findViewById and either builds the
 * immutable holder or throws with the name of the first missing id. The holder only hands out
 * views; nothing in it reads or validates what was entered.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;
import group.flowbird.mpp.views.viewFields.FlagInputLayout;

/**
 * Binding for fragment_private_registration: the sign-up form of a private customer.
 */
public final class FragmentPrivateRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field holds a TextInputLayout, not the text field itself, so the entered text is read
   * through its getEditText(). The same applies to both password fields.
   */
  @NonNull
  public final TextInputLayout emailEditText;

  @NonNull
  public final TextInputLayout passwordEditText;

  @NonNull
  public final TextInputLayout passwordConfirmationEditText;

  @NonNull
  public final FlagInputLayout countryInputField;

  @NonNull
  public final CheckBox conditionsCheckBox;

  @NonNull
  public final Button registerButton;

  private FragmentPrivateRegistrationBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailEditText, @NonNull TextInputLayout passwordEditText, @NonNull TextInputLayout passwordConfirmationEditText, @NonNull FlagInputLayout countryInputField, @NonNull CheckBox conditionsCheckBox, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
    this.passwordConfirmationEditText = passwordConfirmationEditText;
    this.countryInputField = countryInputField;
    this.conditionsCheckBox = conditionsCheckBox;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching happens only through addView below. That path requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateRegistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.email_edit_text;
      // A view that is found under this id but has another class makes this assignment throw
      // ClassCastException, not the NullPointerException below.
      TextInputLayout emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      TextInputLayout passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.password_confirmation_edit_text;
      TextInputLayout passwordConfirmationEditText = rootView.findViewById(id);
      if (passwordConfirmationEditText == null) {
        break missingId;
      }
      id = R.id.country_input_field;
      // bind checks only that this view is a FlagInputLayout and nothing of its content.
      FlagInputLayout countryInputField = rootView.findViewById(id);
      if (countryInputField == null) {
        break missingId;
      }
      id = R.id.conditions_check_box;
      CheckBox conditionsCheckBox = rootView.findViewById(id);
      if (conditionsCheckBox == null) {
        break missingId;
      }
      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentPrivateRegistrationBinding((LinearLayout) rootView, emailEditText, passwordEditText, passwordConfirmationEditText, countryInputField, conditionsCheckBox, registerButton);
    }
    // For example, if only the conditions check box is missing, the first four lookups pass, id is
    // R.id.conditions_check_box, and register_button is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
