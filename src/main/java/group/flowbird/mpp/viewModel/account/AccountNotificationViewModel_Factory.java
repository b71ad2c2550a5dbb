/*
 * Builds AccountNotificationViewModel instances for injection from a FlowbirdRepository provider.
 * get() asks the provider for a repository each time it constructs a view model. newInstance()
 * takes a repository the caller already has. create() returns a new factory on every call.
 */
package group.flowbird.mpp.viewModel.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new AccountNotificationViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountNotificationViewModel_Factory implements Factory<AccountNotificationViewModel> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  public AccountNotificationViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
  }

  @Override
  public AccountNotificationViewModel get() {
    // The provider is read when the view model is constructed, not when the factory is made.
    return newInstance(flowbirdRepositoryProvider.get());
  }

  public static AccountNotificationViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    return new AccountNotificationViewModel_Factory(flowbirdRepositoryProvider);
  }

  public static AccountNotificationViewModel newInstance(FlowbirdRepository flowbirdRepository) {
    return new AccountNotificationViewModel(flowbirdRepository);
  }
}
