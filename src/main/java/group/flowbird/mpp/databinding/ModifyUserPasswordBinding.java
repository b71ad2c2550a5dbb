/*
 * Binds the views of a password change layout: the toolbar, header and bottom button as nested
 * bindings plus two PasswordTextInputLayout fields. inflate creates the tree and calls bind, which
 * looks up each child beneath the root in a fixed order, binding included layouts as soon as they
 * are found. Any missing child stops bind with a NullPointerException naming its id, so the
 * constructor runs only with every view present. The shape mirrors the phone-number binding, with
 * two input fields instead of one.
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
import group.flowbird.mpp.views.viewFields.PasswordTextInputLayout;

/**
 * Binding for modify_user_password: the current and the new password of the signed-in customer.
 */
public final class ModifyUserPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  /**
   * Nested HeaderBinding; HeaderBinding.bind casts the found view to TextView, so header_text_view
   * must be one.
   */
  @NonNull
  public final HeaderBinding headerTextView;

  /**
   * Declared and passed before the old-password field, matching the lookup order in bind.
   */
  @NonNull
  public final PasswordTextInputLayout newPasswordTextInputField;

  @NonNull
  public final PasswordTextInputLayout oldPasswordTextInputField;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private ModifyUserPasswordBinding(@NonNull LinearLayout rootView, @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull HeaderBinding headerTextView, @NonNull PasswordTextInputLayout newPasswordTextInputField, @NonNull PasswordTextInputLayout oldPasswordTextInputField, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.floatingBottomButton = floatingBottomButton;
    this.headerTextView = headerTextView;
    this.newPasswordTextInputField = newPasswordTextInputField;
    this.oldPasswordTextInputField = oldPasswordTextInputField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyUserPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.modify_user_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserPasswordBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.floating_bottom_button;
      View floatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButton);
      id = R.id.header_text_view;
      View headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }
      HeaderBinding binding_headerTextView = HeaderBinding.bind(headerTextView);
      id = R.id.new_password_text_input_field;
      // Searches the root's descendants only and gives null, not an exception, when the id is
      // absent.
      PasswordTextInputLayout newPasswordTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputField == null) {
        break missingId;
      }
      id = R.id.old_password_text_input_field;
      PasswordTextInputLayout oldPasswordTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputField == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      return new ModifyUserPasswordBinding((LinearLayout) rootView, binding_floatingBottomButton, binding_headerTextView, newPasswordTextInputField, oldPasswordTextInputField, binding_toolbar);
    }
    // For example, if both password fields are missing, the new one is checked first, so the
    // message ends in ":id/new_password_text_input_field".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
