/*
 * Creates DashboardViewModel objects for Dagger from a stored EPurseRepository provider. get
 * routes through the static provideInstance, which reads the provider and constructs the view
 * model. newDashboardViewModel takes a repository directly instead.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public DashboardViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The factory keeps no state beyond the provider, so repeated calls are independent and each
    // one yields a distinct view model.
    return provideInstance(epurseRepositoryProvider);
  }

  public static DashboardViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new DashboardViewModel_Factory(epurseRepositoryProvider);
  }

  public static DashboardViewModel newDashboardViewModel(EPurseRepository ePurseRepository) {
    return new DashboardViewModel(ePurseRepository);
  }

  public static DashboardViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new DashboardViewModel(epurseRepositoryProvider.get());
  }
}
