/*
 * Builds AccountInformationViewModel instances for injection. The view model has no dependencies,
 * so get() and newInstance() both just call its empty constructor.
 */
package group.flowbird.mpp.viewModel.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no scope, so every get() constructs a new AccountInformationViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountInformationViewModel_Factory implements Factory<AccountInformationViewModel> {
  @Override
  public AccountInformationViewModel get() {
    return newInstance();
  }

  public static AccountInformationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountInformationViewModel newInstance() {
    return new AccountInformationViewModel();
  }

  /**
   * Loaded only when create() first reads INSTANCE, so every caller of create() shares one factory
   * that holds no state.
   */
  private static final class InstanceHolder {
    private static final AccountInformationViewModel_Factory INSTANCE = new AccountInformationViewModel_Factory();
  }
}
