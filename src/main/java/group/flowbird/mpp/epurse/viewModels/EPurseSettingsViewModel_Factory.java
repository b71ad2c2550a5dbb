/*
 * Builds EPurseSettingsViewModel objects for Dagger using one EPurseRepository provider. create
 * and the constructor store the provider. get calls the static provideInstance to read it and
 * construct the view model, and newEPurseSettingsViewModel accepts a ready repository.
 */
package group.flowbird.mpp.epurse.viewModels;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class EPurseSettingsViewModel_Factory implements Factory<EPurseSettingsViewModel> {
  private final Provider<EPurseRepository> epurseRepositoryProvider;

  public EPurseSettingsViewModel_Factory(Provider<EPurseRepository> epurseRepositoryProvider) {
    this.epurseRepositoryProvider = epurseRepositoryProvider;
  }

  @Override
  public EPurseSettingsViewModel get() {
    return provideInstance(epurseRepositoryProvider);
  }

  public static EPurseSettingsViewModel_Factory create(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new EPurseSettingsViewModel_Factory(epurseRepositoryProvider);
  }

  public static EPurseSettingsViewModel newEPurseSettingsViewModel(
      EPurseRepository ePurseRepository) {
    // No provider is consulted here, and a null repository reaches the constructor unchanged.
    return new EPurseSettingsViewModel(ePurseRepository);
  }

  public static EPurseSettingsViewModel provideInstance(
      Provider<EPurseRepository> epurseRepositoryProvider) {
    return new EPurseSettingsViewModel(epurseRepositoryProvider.get());
  }
}
