/*
 * Wraps an inflated new_password layout in typed, non-null references to its child views. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind. bind
 * looks up every required id, wraps the included toolbar, header and bottom-button layouts in
 * their own binding classes, and only then calls the private constructor. The resulting object
 * only holds these references, and getRoot hands back the LinearLayout that the caller places on
 * screen.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import group.flowbird.mpp.R;
import group.flowbird.mpp.views.viewFields.PasswordTextInputLayout;

/**
 * Binding for new_password: a toolbar, a header, a message, one input field and the bottom button
 * of the password screens.
 */
public final class NewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  @NonNull
  public final HeaderBinding headerTextView;

  @NonNull
  public final PasswordTextInputLayout newPasswordTextInputField;

  @NonNull
  public final TextView passwordModificationMessage;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private NewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull HeaderBinding headerTextView,
      @NonNull PasswordTextInputLayout newPasswordTextInputField,
      @NonNull TextView passwordModificationMessage, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.floatingBottomButton = floatingBottomButton;
    this.headerTextView = headerTextView;
    this.newPasswordTextInputField = newPasswordTextInputField;
    this.passwordModificationMessage = passwordModificationMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no parent layout parameters and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built from it; attaching is
    // left to the next step. A true attachToParent therefore needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.floating_bottom_button;
      // View.findViewById also matches rootView itself. Include roots are kept as plain View
      // because they are only handed to their own binding classes when the object is built.
      View floatingBottomButton = rootView.findViewById(id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      id = R.id.header_text_view;
      View headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }
      id = R.id.new_password_text_input_field;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-id path.
      PasswordTextInputLayout newPasswordTextInputField = rootView.findViewById(id);
      if (newPasswordTextInputField == null) {
        break missingId;
      }
      id = R.id.password_modification_message;
      TextView passwordModificationMessage = rootView.findViewById(id);
      if (passwordModificationMessage == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. The three nested bind calls run only
      // after all five ids have resolved.
      return new NewPasswordBinding((LinearLayout) rootView,
          FloatingBottomButtonBinding.bind(floatingBottomButton), HeaderBinding.bind(headerTextView),
          newPasswordTextInputField, passwordModificationMessage, DefaultToolbarBinding.bind(toolbar));
    }
    // Example: if only header_text_view is absent, id still holds R.id.header_text_view,
    // getResourceName returns a name of the form package:id/header_text_view, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
