/*
 * Builds SavePaymentMethodViewModel from two providers. create stores them. Each get() takes the
 * current instance from both providers and passes them to newInstance, which calls the
 * constructor. Callers that already hold both objects can call newInstance directly.
 */
package group.flowbird.mpp.fragments.save_payment_method;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.repository.country.CountryRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new SavePaymentMethodViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavePaymentMethodViewModel_Factory implements Factory<SavePaymentMethodViewModel> {
  /**
   * Stored as a provider, not as an instance, so the repository is resolved on each get().
   */
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public SavePaymentMethodViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public SavePaymentMethodViewModel get() {
    // The arguments follow the constructor's order: the app repository first, then the country
    // repository.
    return newInstance(flowbirdRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static SavePaymentMethodViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SavePaymentMethodViewModel_Factory(flowbirdRepositoryProvider, countryRepositoryProvider);
  }

  public static SavePaymentMethodViewModel newInstance(FlowbirdRepository flowbirdRepository,
      CountryRepository countryRepository) {
    return new SavePaymentMethodViewModel(flowbirdRepository, countryRepository);
  }
}
