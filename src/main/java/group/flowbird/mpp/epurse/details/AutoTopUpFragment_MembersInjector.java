/*
 * Dagger field injector for AutoTopUpFragment that fills the three fields it inherits from
 * EPurseFragment: dynamic UI params manager, repository and view model factory. It keeps its own
 * Providers but does not write the fields itself. Instead, injectMembers hands each provided value
 * to the matching static setter on EPurseFragment_MembersInjector, which compiles only because
 * AutoTopUpFragment is a subclass of EPurseFragment.
 */
package group.flowbird.mpp.epurse.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import group.flowbird.mpp.epurse.EPurseFragment_MembersInjector;
import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class AutoTopUpFragment_MembersInjector implements MembersInjector<AutoTopUpFragment> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<EPurseRepository> repositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoTopUpFragment_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutoTopUpFragment> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoTopUpFragment_MembersInjector(dynamicUiParamsManagerProvider, repositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoTopUpFragment instance) {
    // Values are fetched and assigned one at a time in this order, so an exception from a later
    // Provider leaves the earlier fields already set. No other field of the fragment is set by
    // this injector.
    EPurseFragment_MembersInjector.injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    EPurseFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    EPurseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
