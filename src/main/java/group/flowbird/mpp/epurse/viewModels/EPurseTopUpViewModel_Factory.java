/*
 * Produces EPurseTopUpViewModel objects for Dagger from a single EPurseRepository provider. get
 * delegates to the static provideInstance, which reads the provider and invokes the constructor.
 * newEPurseTopUpViewModel covers callers that already have a repository.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class EPurseTopUpViewModel_Factory implements Factory<EPurseTopUpViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public EPurseTopUpViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public EPurseTopUpViewModel get() {
    return provideInstance(epurseRepositoryProvider);
  }

  public static EPurseTopUpViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    // Only the provider is wrapped here. Nothing is read from it until get runs, so building the
    // factory never touches the repository.
    return new EPurseTopUpViewModel_Factory(epurseRepositoryProvider);
  }

  public static EPurseTopUpViewModel newEPurseTopUpViewModel(EPurseRepository ePurseRepository) {
    return new EPurseTopUpViewModel(ePurseRepository);
  }

  public static EPurseTopUpViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new EPurseTopUpViewModel(epurseRepositoryProvider.get());
  }
}
