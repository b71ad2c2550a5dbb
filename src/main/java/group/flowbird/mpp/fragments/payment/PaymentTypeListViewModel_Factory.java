/*
 * Builds PaymentTypeListViewModel from a held repository provider. get() resolves the provider at
 * each call, while newInstance builds from a repository the caller already has.
 */
package group.flowbird.mpp.fragments.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new PaymentTypeListViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentTypeListViewModel_Factory implements Factory<PaymentTypeListViewModel> {
  /**
   * Held unresolved, so the repository is asked for only when a view model is built.
   */
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  public PaymentTypeListViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
  }

  @Override
  public PaymentTypeListViewModel get() {
    // The provider is queried here on each call, not when the factory is made.
    return newInstance(flowbirdRepositoryProvider.get());
  }

  public static PaymentTypeListViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    return new PaymentTypeListViewModel_Factory(flowbirdRepositoryProvider);
  }

  /**
   * Builds a view model directly from a repository, with no provider needed.
   */
  public static PaymentTypeListViewModel newInstance(FlowbirdRepository flowbirdRepository) {
    return new PaymentTypeListViewModel(flowbirdRepository);
  }
}
