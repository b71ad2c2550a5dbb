/*
 * Binds a layout made of a toolbar, a header, a phone input field and a bottom button, three of
 * which are included layouts kept as nested bindings. inflate builds the tree and calls bind,
 * which finds each child beneath the root, binds included ones as soon as they are found, and
 * throws at the first missing id. The header goes through HeaderBinding.bind, which casts to
 * TextView, so the view under header_text_view must be a TextView.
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
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout;

/**
 * Binding of modify_phone_number: the phone number screen of the account.
 */
public final class ModifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  /**
   * Its getRoot is the header TextView itself, since HeaderBinding's root is that text view.
   */
  @NonNull
  public final HeaderBinding headerTextView;

  @NonNull
  public final PhoneTextInputLayout phoneNumberInputField;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private ModifyPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull HeaderBinding headerTextView, @NonNull PhoneTextInputLayout phoneNumberInputField, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.floatingBottomButton = floatingBottomButton;
    this.headerTextView = headerTextView;
    this.phoneNumberInputField = phoneNumberInputField;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.modify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup sets this first, so a break leaves the missing view's id here.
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
      // A non-TextView under this id throws ClassCastException inside HeaderBinding.bind rather
      // than the missing-view exception.
      HeaderBinding binding_headerTextView = HeaderBinding.bind(headerTextView);
      id = R.id.phoneNumberInputField;
      PhoneTextInputLayout phoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      return new ModifyPhoneNumberBinding((LinearLayout) rootView, binding_floatingBottomButton, binding_headerTextView, phoneNumberInputField, binding_toolbar);
    }
    // For example, if phoneNumberInputField is absent, the two included views before it are bound
    // first, then id is left at R.id.phoneNumberInputField and the message ends in
    // ":id/phoneNumberInputField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
