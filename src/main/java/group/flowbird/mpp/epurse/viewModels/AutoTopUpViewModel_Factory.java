/*
 * Supplies AutoTopUpViewModel objects to Dagger from a single EPurseRepository provider. get
 * delegates to the static provideInstance, which reads the provider once and calls the
 * constructor. newAutoTopUpViewModel skips the provider for callers that already hold a
 * repository.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class AutoTopUpViewModel_Factory implements Factory<AutoTopUpViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public AutoTopUpViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public AutoTopUpViewModel get() {
    return provideInstance(epurseRepositoryProvider);
  }

  public static AutoTopUpViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new AutoTopUpViewModel_Factory(epurseRepositoryProvider);
  }

  public static AutoTopUpViewModel newAutoTopUpViewModel(EPurseRepository ePurseRepository) {
    return new AutoTopUpViewModel(ePurseRepository);
  }

  public static AutoTopUpViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    // A new view model is built on every call, even when the provider returns the same repository
    // each time.
    return new AutoTopUpViewModel(epurseRepositoryProvider.get());
  }
}
