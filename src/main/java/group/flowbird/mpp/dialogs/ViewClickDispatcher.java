/*
 * A single View click listener routes clicks to seven static handlers, casting target to whatever
 * type the chosen handler takes. The target and kind must be paired correctly when the listener is
 * built, because nothing checks the pairing until the first click.
 */
package group.flowbird.mpp.dialogs;

import android.view.View;

import group.flowbird.mpp.databinding.SearchFragmentBinding;
import group.flowbird.mpp.fragments.BaseEmailLoginFragment;
import group.flowbird.mpp.fragments.BaseSearchFragment;
import group.flowbird.mpp.fragments.account.BaseAccountNotificationFragment;
import group.flowbird.mpp.fragments.account.invoice.InvoiceHistorySearchFragment;
import group.flowbird.mpp.fragments.tutorial.BaseTutorialFragment;
import group.flowbird.transit.fragment.PurchaseCategoryFragment;

public final class ViewClickDispatcher implements View.OnClickListener {
  public final int kind;
  /**
   * target is declared as Object because the targets share no common type; kind 2, for example,
   * expects a SearchFragmentBinding rather than a fragment.
   */
  public final Object target;

  public ViewClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 to 5 each have their own case, and any other value falls through to
    // PurchaseCategoryFragment. Adding a handler therefore means a new case before default and a
    // matching new kind number wherever the listener is built.
    switch (this.kind) {
      case 0:
        CustomConfirmationDialog.onCancelButtonClick((CustomConfirmationDialog) this.target, view);
        break;
      case 1:
        BaseEmailLoginFragment.onLoginButtonClicked((BaseEmailLoginFragment) this.target, view);
        break;
      case 2:
        BaseSearchFragment.onSearchBindingClick((SearchFragmentBinding) this.target, view);
        break;
      case 3:
        BaseAccountNotificationFragment.onNotificationViewClick((BaseAccountNotificationFragment) this.target, view);
        break;
      case 4:
        InvoiceHistorySearchFragment.onInvoiceSearchClick((InvoiceHistorySearchFragment) this.target, view);
        break;
      case 5:
        BaseTutorialFragment.onTutorialViewClick((BaseTutorialFragment) this.target, view);
        break;
      default:
        PurchaseCategoryFragment.onCategoryViewClick((PurchaseCategoryFragment) this.target, view);
        break;
    }
  }
}
