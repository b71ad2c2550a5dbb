/*
 * Builds AddDirectDebitViewModel instances for injection from two providers, one for
 * FlowbirdRepository and one for CountryRepository. get() reads both providers at that moment and
 * passes the results to newInstance(). newInstance() serves callers that already hold both
 * dependencies. create() makes a new factory on every call, and the factory itself keeps nothing
 * but the two providers.
 */
package group.flowbird.mpp.viewModel.directDebit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.repository.country.CountryRepository;

import javax.inject.Provider;

/**
 * Has no scope, so every get() constructs a new AddDirectDebitViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddDirectDebitViewModel_Factory implements Factory<AddDirectDebitViewModel> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public AddDirectDebitViewModel_Factory(Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public AddDirectDebitViewModel get() {
    // The repository goes first and the country repository second, matching the view model's
    // constructor.
    return newInstance(flowbirdRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static AddDirectDebitViewModel_Factory create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new AddDirectDebitViewModel_Factory(flowbirdRepositoryProvider, countryRepositoryProvider);
  }

  public static AddDirectDebitViewModel newInstance(FlowbirdRepository flowbirdRepository,
      CountryRepository countryRepository) {
    return new AddDirectDebitViewModel(flowbirdRepository, countryRepository);
  }
}
