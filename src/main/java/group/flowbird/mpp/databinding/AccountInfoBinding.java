/*
 * Holds typed references to every view in the account_info layout, so a screen reaches them
 * without its own lookups. inflate builds the layout and hands its root to bind, which looks up
 * each required child by id. bind wraps the two included layouts, the floating button and the
 * toolbar, in their own bindings, and throws as soon as any view is absent. Instances come only
 * from bind, so every field is set once an object exists.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import group.flowbird.mpp.R;
import group.flowbird.mpp.views.viewFields.MTextInputLayout;
import group.flowbird.mpp.views.viewFields.PhoneTextInputLayout;

/**
 * Binding for account_info: the customer's login, e-mail, phone and account entries.
 */
public final class AccountInfoBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; the caller attaches it or sets it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final FloatingBottomButtonBinding floatingBottomButton;

  @NonNull
  public final LinearLayout loginLinearLayout;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final MTextInputLayout mailInputField;

  @NonNull
  public final PhoneTextInputLayout phoneNumberInputField;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbarBinding toolbar;

  private AccountInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton deleteButton, @NonNull FloatingBottomButtonBinding floatingBottomButton, @NonNull LinearLayout loginLinearLayout, @NonNull TextView loginTextView, @NonNull MTextInputLayout mailInputField, @NonNull PhoneTextInputLayout phoneNumberInputField, @NonNull RecyclerView recyclerView, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.floatingBottomButton = floatingBottomButton;
    this.loginLinearLayout = loginLinearLayout;
    this.loginTextView = loginTextView;
    this.mailInputField = mailInputField;
    this.phoneNumberInputField = phoneNumberInputField;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; the view is added
    // below when asked, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup and breaks out at the first absent view, so the
    // error names exactly that view and later ids are not checked.
    missingId: {
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.floatingBottomButton;
      View floatingBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomButton == null) {
        break missingId;
      }
      // The floating button is an included layout, so its root view is handed to its own binding
      // rather than stored as a plain View.
      FloatingBottomButtonBinding binding_floatingBottomButton = FloatingBottomButtonBinding.bind(floatingBottomButton);
      id = R.id.loginLinearLayout;
      LinearLayout loginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLinearLayout == null) {
        break missingId;
      }
      id = R.id.loginTextView;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }
      id = R.id.mailInputField;
      MTextInputLayout mailInputField = ViewBindings.findChildViewById(rootView, id);
      if (mailInputField == null) {
        break missingId;
      }
      id = R.id.phoneNumberInputField;
      PhoneTextInputLayout phoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }
      // The layout id is recycler_view, while the field is named recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new AccountInfoBinding((LinearLayout) rootView, deleteButton, binding_floatingBottomButton, loginLinearLayout, loginTextView, mailInputField, phoneNumberInputField, recyclerView, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the id into a readable package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
