/*
 * Sets the two repository fields of a BaseOverlayTutorialActivity, the app repository and the
 * database repository, from stored providers. injectMembers fetches each value with get() and
 * assigns it through the matching static setter, repository first and database repository second.
 */
package group.flowbird.mpp.activities;

import dagger.MembersInjector;

import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.di.FlowbirdRepository;

import javax.inject.Provider;

public final class BaseOverlayTutorialActivity_MembersInjector implements MembersInjector<BaseOverlayTutorialActivity> {
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  /**
   * Both providers are kept without null checks; a null one fails only when injectMembers calls
   * get().
   */
  public BaseOverlayTutorialActivity_MembersInjector(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider) {
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
  }

  public static MembersInjector<BaseOverlayTutorialActivity> create(
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider) {
    return new BaseOverlayTutorialActivity_MembersInjector(flowbirdRepositoryProvider, flowbirdDBRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseOverlayTutorialActivity instance) {
    injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
  }

  /**
   * Direct field writes with no checks, so each one can be called alone or with null.
   */
  public static void injectFlowbirdRepository(BaseOverlayTutorialActivity instance,
      FlowbirdRepository flowbirdRepository) {
    instance.flowbirdRepository = flowbirdRepository;
  }

  public static void injectFlowbirdDBRepository(BaseOverlayTutorialActivity instance,
      FlowbirdDBRepository flowbirdDBRepository) {
    instance.flowbirdDBRepository = flowbirdDBRepository;
  }
}
