/*
 * Dagger field injector for DashboardFragment that fills the three fields it inherits from
 * EPurseFragment: dynamic UI params manager, repository and view model factory. The Providers are
 * held here, but the writes go through the static setters on EPurseFragment_MembersInjector. That
 * works because DashboardFragment is a subclass of EPurseFragment and the fields are declared
 * there.
 */
package group.flowbird.mpp.epurse.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import group.flowbird.mpp.epurse.EPurseFragment_MembersInjector;
import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<EPurseRepository> repositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DashboardFragment_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DashboardFragment_MembersInjector(dynamicUiParamsManagerProvider, repositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each Provider's get() is called once per injection, in this order. A throwing Provider
    // leaves the fields after it unset, and nothing beyond these three fields is injected.
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
