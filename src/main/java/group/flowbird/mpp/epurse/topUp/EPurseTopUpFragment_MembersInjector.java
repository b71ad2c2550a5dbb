/*
 * Fills three dependencies of an EPurseTopUpFragment through Dagger members injection: a
 * DynamicUiParamsManager, an EPurseRepository and a ViewModelProvider.Factory. The constructor and
 * create only keep the providers. injectMembers reads each provider once and hands the value to a
 * static setter on EPurseFragment_MembersInjector, so it reuses that injector's setters rather
 * than setting anything itself.
 */
package group.flowbird.mpp.epurse.topUp;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import group.flowbird.mpp.epurse.EPurseFragment_MembersInjector;
import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class EPurseTopUpFragment_MembersInjector implements MembersInjector<EPurseTopUpFragment> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<EPurseRepository> epurseRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EPurseTopUpFragment_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> epurseRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.epurseRepositoryProvider = epurseRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EPurseTopUpFragment> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> epurseRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EPurseTopUpFragment_MembersInjector(dynamicUiParamsManagerProvider, epurseRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EPurseTopUpFragment instance) {
    // The setters run in the order the providers are read. If a provider's get throws, the later
    // setters are skipped and the fragment is left partly filled.
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(instance, epurseRepositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
