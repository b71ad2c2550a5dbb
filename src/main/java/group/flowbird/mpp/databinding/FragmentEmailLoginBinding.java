/*
 * Wraps fragment_email_login so code driving the sign-in screen gets its twelve views as typed
 * fields. These are a back ImageView, three labels, two TextInputLayout fields, a remember-me
 * CheckBox with its ImageView, and four Buttons. inflate loads the layout and defers to bind,
 * which resolves the views in the order the fields are declared and constructs the binding only
 * when all twelve exist. Unlike the other bindings here that search for children, bind uses
 * View.findViewById on the root, which also checks the root itself, rather than
 * ViewBindings.findChildViewById.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;

/**
 * Binding for fragment_email_login: the sign-in form with its links to sign-up, password reset and the tutorial.
 */
public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView welcomeBackLabel;

  @NonNull
  public final TextView enterCredsLabel;

  /**
   * These fields hold the TextInputLayout wrappers, not the inner edit fields; the text is reached
   * through TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout loginEditText;

  @NonNull
  public final TextInputLayout passwordEditText;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  /**
   * A separate ImageView beside the checkbox, bound on its own, so removing it from the layout
   * makes bind fail even if the checkbox remains.
   */
  @NonNull
  public final ImageView rememberMeCheckBoxQuestionIcon;

  @NonNull
  public final Button forgotButton;

  @NonNull
  public final Button loginOkButton;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button tutorialButton;

  /**
   * The parameter order must match the argument list in bind: several adjacent parameters share a
   * type, so a swap would still compile.
   */
  private FragmentEmailLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView welcomeBackLabel, @NonNull TextView enterCredsLabel, @NonNull TextInputLayout loginEditText, @NonNull TextInputLayout passwordEditText, @NonNull CheckBox rememberMeCheckBox, @NonNull ImageView rememberMeCheckBoxQuestionIcon, @NonNull Button forgotButton, @NonNull Button loginOkButton, @NonNull TextView orLabel, @NonNull Button registerButton, @NonNull Button tutorialButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.welcomeBackLabel = welcomeBackLabel;
    this.enterCredsLabel = enterCredsLabel;
    this.loginEditText = loginEditText;
    this.passwordEditText = passwordEditText;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.rememberMeCheckBoxQuestionIcon = rememberMeCheckBoxQuestionIcon;
    this.forgotButton = forgotButton;
    this.loginOkButton = loginOkButton;
    this.orLabel = orLabel;
    this.registerButton = registerButton;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below when requested, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back_button;
      // View.findViewById checks the root itself before its descendants, so a root reusing one of
      // these ids would satisfy this lookup.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.welcome_back_label;
      TextView welcomeBackLabel = rootView.findViewById(id);
      if (welcomeBackLabel == null) {
        break missingId;
      }
      id = R.id.enter_creds_label;
      TextView enterCredsLabel = rootView.findViewById(id);
      if (enterCredsLabel == null) {
        break missingId;
      }
      id = R.id.login_edit_text;
      TextInputLayout loginEditText = rootView.findViewById(id);
      if (loginEditText == null) {
        break missingId;
      }
      id = R.id.password_edit_text;
      TextInputLayout passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }
      id = R.id.remember_me_check_box;
      CheckBox rememberMeCheckBox = rootView.findViewById(id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }
      id = R.id.remember_me_check_box_question_icon;
      ImageView rememberMeCheckBoxQuestionIcon = rootView.findViewById(id);
      if (rememberMeCheckBoxQuestionIcon == null) {
        break missingId;
      }
      id = R.id.forgot_button;
      Button forgotButton = rootView.findViewById(id);
      if (forgotButton == null) {
        break missingId;
      }
      id = R.id.login_ok_button;
      Button loginOkButton = rootView.findViewById(id);
      if (loginOkButton == null) {
        break missingId;
      }
      id = R.id.or_label;
      TextView orLabel = rootView.findViewById(id);
      if (orLabel == null) {
        break missingId;
      }
      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.tutorial_button;
      Button tutorialButton = rootView.findViewById(id);
      if (tutorialButton == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentEmailLoginBinding((LinearLayout) rootView, backButton, welcomeBackLabel, enterCredsLabel, loginEditText, passwordEditText, rememberMeCheckBox, rememberMeCheckBoxQuestionIcon, forgotButton, loginOkButton, orLabel, registerButton, tutorialButton);
    }
    // id still holds the failed lookup, e.g. R.id.forgot_button when every earlier view was found,
    // and is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
