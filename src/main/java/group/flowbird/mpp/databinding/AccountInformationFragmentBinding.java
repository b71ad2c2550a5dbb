/*
 * Binds the account_information_fragment layout to typed fields: the toolbar, the user detail
 * header, seven InformationItemView rows, and the delete and log-out texts. inflate creates the
 * layout, and bind resolves each view by id in field order. It stops at the first missing view
 * with a NullPointerException naming it. The toolbar's view is wrapped by its own binding before
 * the remaining lookups, and the root must be a LinearLayout.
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
import androidx.viewbinding.ViewBindings;

import group.flowbird.mpp.R;
import group.flowbird.mpp.views.InformationItemView;

/**
 * Binding for account_information_fragment: the account's rows (personal data, P-card, email,
 * phone, password, social networks, language) and the delete and log-out actions.
 */
public final class AccountInformationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included toolbar layout, held as its binding rather than as a View.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final LinearLayout userDetailLayout;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final InformationItemView itemInfoPersonal;

  @NonNull
  public final InformationItemView itemInfoPCardNumber;

  @NonNull
  public final InformationItemView itemInfoEmail;

  @NonNull
  public final InformationItemView itemInfoPhone;

  @NonNull
  public final InformationItemView itemInfoPassword;

  @NonNull
  public final InformationItemView itemInfoSocialNetwork;

  /**
   * The language row is the same InformationItemView type as the rows above, though its id follows
   * a different naming pattern.
   */
  @NonNull
  public final InformationItemView languageSelectionDataLayout;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView logOut;

  private AccountInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull DefaultToolbarBinding toolbar, @NonNull LinearLayout userDetailLayout, @NonNull TextView tvUserDetail, @NonNull InformationItemView itemInfoPersonal, @NonNull InformationItemView itemInfoPCardNumber, @NonNull InformationItemView itemInfoEmail, @NonNull InformationItemView itemInfoPhone, @NonNull InformationItemView itemInfoPassword, @NonNull InformationItemView itemInfoSocialNetwork, @NonNull InformationItemView languageSelectionDataLayout, @NonNull TextView deleteAccount, @NonNull TextView logOut) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userDetailLayout = userDetailLayout;
    this.tvUserDetail = tvUserDetail;
    this.itemInfoPersonal = itemInfoPersonal;
    this.itemInfoPCardNumber = itemInfoPCardNumber;
    this.itemInfoEmail = itemInfoEmail;
    this.itemInfoPhone = itemInfoPhone;
    this.itemInfoPassword = itemInfoPassword;
    this.itemInfoSocialNetwork = itemInfoSocialNetwork;
    this.languageSelectionDataLayout = languageSelectionDataLayout;
    this.deleteAccount = deleteAccount;
    this.logOut = logOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout parameters while attaching
    // stays under this method's control. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id first, so when a view is missing the break leaves id
    // pointing at it for the message below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches only the root's children and their descendants, not the root
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's view goes to its own binding, which resolves the toolbar's children.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(toolbar);

      id = R.id.userDetailLayout;
      LinearLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      id = R.id.tvUserDetail;
      TextView tvUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDetail == null) {
        break missingId;
      }

      id = R.id.itemInfoPersonal;
      InformationItemView itemInfoPersonal = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPersonal == null) {
        break missingId;
      }

      id = R.id.itemInfoPCardNumber;
      InformationItemView itemInfoPCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPCardNumber == null) {
        break missingId;
      }

      id = R.id.itemInfoEmail;
      InformationItemView itemInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoEmail == null) {
        break missingId;
      }

      id = R.id.itemInfoPhone;
      InformationItemView itemInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPhone == null) {
        break missingId;
      }

      id = R.id.itemInfoPassword;
      InformationItemView itemInfoPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPassword == null) {
        break missingId;
      }

      id = R.id.itemInfoSocialNetwork;
      InformationItemView itemInfoSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoSocialNetwork == null) {
        break missingId;
      }

      id = R.id.languageSelectionDataLayout;
      InformationItemView languageSelectionDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionDataLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      // Reached only when all twelve child views were found; the root is cast to LinearLayout, so
      // a different root type throws ClassCastException.
      return new AccountInformationFragmentBinding((LinearLayout) rootView, binding_toolbar, userDetailLayout, tvUserDetail, itemInfoPersonal, itemInfoPCardNumber, itemInfoEmail, itemInfoPhone, itemInfoPassword, itemInfoSocialNetwork, languageSelectionDataLayout, deleteAccount, logOut);
    }
    // Only a break arrives here; the id is turned into its resource name, one ending in id/logOut
    // for example, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
