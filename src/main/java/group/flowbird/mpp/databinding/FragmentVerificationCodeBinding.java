/*
 * Collects the five views of the code-and-new-password layout behind typed fields, and instances
 * come only from inflate or bind. inflate creates the view tree and passes it to bind, which looks
 * up each child in a fixed order and either returns a complete binding or throws naming the first
 * absent id. Unlike the bindings that search only beneath the root, bind here uses
 * View.findViewById, which also matches the root itself.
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

/**
 * Binding for fragment_verification_code: the code received, the new password and their buttons.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageLabel;

  /**
   * A TextInputLayout wrapper, not the editable field itself; the editable text sits inside it and
   * is reached with getEditText.
   */
  @NonNull
  public final TextInputLayout codeEditText;

  @NonNull
  public final TextInputLayout newPasswordEditText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button resendButton;

  private FragmentVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView messageLabel, @NonNull TextInputLayout codeEditText, @NonNull TextInputLayout newPasswordEditText, @NonNull Button confirmButton, @NonNull Button resendButton) {
    this.rootView = rootView;
    this.messageLabel = messageLabel;
    this.codeEditText = codeEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the view is added after inflation so one path
    // serves both cases, and a true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.message_label;
      TextView messageLabel = rootView.findViewById(id);
      if (messageLabel == null) {
        break missingId;
      }
      id = R.id.code_edit_text;
      TextInputLayout codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }
      id = R.id.new_password_edit_text;
      TextInputLayout newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.resend_button;
      Button resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentVerificationCodeBinding((LinearLayout) rootView, messageLabel, codeEditText, newPasswordEditText, confirmButton, resendButton);
    }
    // For example, a layout lacking resend_button passes four checks, leaves the block with id set
    // to R.id.resend_button, and the message ends in ":id/resend_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
