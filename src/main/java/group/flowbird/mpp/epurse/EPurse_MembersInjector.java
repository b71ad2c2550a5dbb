/*
 * Sets the repository field of an EPurse from a Provider. EPurse_Factory bypasses injectMembers
 * and calls the static injectRepository directly right after construction.
 */
package group.flowbird.mpp.epurse;

import dagger.MembersInjector;

import group.flowbird.mpp.epurse.repository.EPurseRepository;

import javax.inject.Provider;

public final class EPurse_MembersInjector implements MembersInjector<EPurse> {
  private final Provider<EPurseRepository> repositoryProvider;

  public EPurse_MembersInjector(Provider<EPurseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EPurse> create(Provider<EPurseRepository> repositoryProvider) {
    return new EPurse_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EPurse instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Plain field write with no null check, which requires the field to be visible within this
   * package.
   */
  public static void injectRepository(EPurse instance, EPurseRepository repository) {
    instance.repository = repository;
  }
}
