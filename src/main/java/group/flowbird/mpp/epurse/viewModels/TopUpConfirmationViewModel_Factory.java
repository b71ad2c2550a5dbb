/*
 * Creates TopUpConfirmationViewModel objects for Dagger from one EPurseRepository provider. The
 * provider is stored at construction and read by the static provideInstance each time get is
 * called. newTopUpConfirmationViewModel builds from a repository passed in directly.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class TopUpConfirmationViewModel_Factory implements Factory<TopUpConfirmationViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public TopUpConfirmationViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public TopUpConfirmationViewModel get() {
    return provideInstance(epurseRepositoryProvider);
  }

  public static TopUpConfirmationViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new TopUpConfirmationViewModel_Factory(epurseRepositoryProvider);
  }

  public static TopUpConfirmationViewModel newTopUpConfirmationViewModel(
      EPurseRepository ePurseRepository) {
    return new TopUpConfirmationViewModel(ePurseRepository);
  }

  public static TopUpConfirmationViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    // Any exception from the provider's get propagates to the caller before the constructor runs.
    return new TopUpConfirmationViewModel(epurseRepositoryProvider.get());
  }
}
