/*
 * Binds add_direct_debit_fragment to typed fields: the retrieve button, the two consent check
 * boxes, the help icon, the bank selection input and the included toolbar. inflate builds the
 * layout and hands its root to bind, which resolves each view in turn. bind stops at the first
 * missing view with a NullPointerException naming its id. An instance exists only after every view
 * was found, so no field is null.
 */
package group.flowbird.mpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import group.flowbird.mpp.R;

/**
 * Binding of add_direct_debit_fragment: the direct debit mandate form (bank, consents, confirm button).
 */
public final class AddDirectDebitFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetrieveInfo;

  @NonNull
  public final CheckBox grantPaymentCheckbox;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final CheckBox savePaymentCheckbox;

  @NonNull
  public final TextInputLayout selectBankCardTextInput;

  /**
   * Binding of the included toolbar layout rather than its bare View.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  private AddDirectDebitFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetrieveInfo, @NonNull CheckBox grantPaymentCheckbox, @NonNull ImageView helpButton, @NonNull CheckBox savePaymentCheckbox, @NonNull TextInputLayout selectBankCardTextInput, @NonNull DefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnRetrieveInfo = btnRetrieveInfo;
    this.grantPaymentCheckbox = grantPaymentCheckbox;
    this.helpButton = helpButton;
    this.savePaymentCheckbox = savePaymentCheckbox;
    this.selectBankCardTextInput = selectBankCardTextInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDirectDebitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDirectDebitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent still supplies layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.add_direct_debit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDirectDebitFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the break leaves id on the view that was missing.
    missingId: {
      id = R.id.btnRetrieveInfo;
      // ViewBindings.findChildViewById searches below the root, never the root itself.
      Button btnRetrieveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRetrieveInfo == null) {
        break missingId;
      }
      id = R.id.grantPaymentCheckbox;
      CheckBox grantPaymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (grantPaymentCheckbox == null) {
        break missingId;
      }
      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.savePaymentCheckbox;
      CheckBox savePaymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentCheckbox == null) {
        break missingId;
      }
      id = R.id.selectBankCardTextInput;
      TextInputLayout selectBankCardTextInput = ViewBindings.findChildViewById(rootView, id);
      if (selectBankCardTextInput == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's root view goes to its own binding, which resolves that layout's children.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new AddDirectDebitFragmentBinding((LinearLayout) rootView, btnRetrieveInfo, grantPaymentCheckbox, helpButton, savePaymentCheckbox, selectBankCardTextInput, binding_toolbar);
    }
    // Reached only by a break; the id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
