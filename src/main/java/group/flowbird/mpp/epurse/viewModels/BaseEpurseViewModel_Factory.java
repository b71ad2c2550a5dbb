/*
 * Supplies BaseEpurseViewModel objects to Dagger from one EPurseRepository provider. get forwards
 * to the static provideInstance, which reads the provider and calls the constructor.
 * newBaseEpurseViewModel builds directly from a repository the caller passes in.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class BaseEpurseViewModel_Factory implements Factory<BaseEpurseViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public BaseEpurseViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public BaseEpurseViewModel get() {
    return provideInstance(epurseRepositoryProvider);
  }

  public static BaseEpurseViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new BaseEpurseViewModel_Factory(epurseRepositoryProvider);
  }

  public static BaseEpurseViewModel newBaseEpurseViewModel(EPurseRepository ePurseRepository) {
    return new BaseEpurseViewModel(ePurseRepository);
  }

  public static BaseEpurseViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    // The provider is queried on each call, so whether view models share one repository depends on
    // how that provider is bound.
    return new BaseEpurseViewModel(epurseRepositoryProvider.get());
  }
}
