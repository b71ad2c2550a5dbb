/*
 * Dagger field injector for EPurseFragment that sets its dynamic UI params manager, repository and
 * view model factory from three Providers. Besides being used through its own injectMembers, its
 * public static setters are reused by the injectors in the details package. Those fragments are
 * subclasses of EPurseFragment, so all of them share these three fields declared on
 * EPurseFragment.
 */
package group.flowbird.mpp.epurse;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class EPurseFragment_MembersInjector implements MembersInjector<EPurseFragment> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<EPurseRepository> repositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EPurseFragment_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EPurseFragment> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<EPurseRepository> repositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EPurseFragment_MembersInjector(dynamicUiParamsManagerProvider, repositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EPurseFragment instance) {
    // Each Provider has get() called once per injection, in field order. A Provider that throws
    // leaves the later fields unset.
    injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDynamicUiParamsManager(EPurseFragment instance,
      DynamicUiParamsManager dynamicUiParamsManager) {
    instance.dynamicUiParamsManager = dynamicUiParamsManager;
  }

  /**
   * Also called with subclass instances from the details injectors, which is why the parameter
   * type is EPurseFragment rather than a concrete fragment.
   */
  public static void injectRepository(EPurseFragment instance, EPurseRepository repository) {
    instance.repository = repository;
  }

  public static void injectViewModelFactory(EPurseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
