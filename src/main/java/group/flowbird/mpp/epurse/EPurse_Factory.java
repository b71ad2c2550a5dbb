/*
 * Builds EPurse instances for Dagger by combining constructor injection of the Application with
 * field injection of the repository. get() delegates to provideInstance, which constructs the
 * object through newEPurse and then sets the repository through EPurse_MembersInjector.
 */
package group.flowbird.mpp.epurse;

import android.app.Application;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class EPurse_Factory implements Factory<EPurse> {
  private final Provider<Application> applicationProvider;

  private final Provider<EPurseRepository> repositoryProvider;

  public EPurse_Factory(Provider<Application> applicationProvider,
      Provider<EPurseRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EPurse get() {
    return provideInstance(applicationProvider, repositoryProvider);
  }

  public static EPurse_Factory create(Provider<Application> applicationProvider,
      Provider<EPurseRepository> repositoryProvider) {
    return new EPurse_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Returns an EPurse whose repository field has not yet been injected.
   */
  public static EPurse newEPurse(Application application) {
    return new EPurse(application);
  }

  public static EPurse provideInstance(Provider<Application> applicationProvider,
      Provider<EPurseRepository> repositoryProvider) {
    // The repository is assigned only after the constructor returns, so the EPurse constructor
    // cannot rely on the injected repository.
    EPurse instance = newEPurse(applicationProvider.get());
    EPurse_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
