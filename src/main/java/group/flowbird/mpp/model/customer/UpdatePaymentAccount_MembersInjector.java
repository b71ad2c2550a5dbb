/*
 * Dagger members injector for UpdatePaymentAccount: injectMembers asks the provider for a
 * DynamicUiParamsManager and passes it to the static injectDynamicUiParamsManager, which assigns
 * the package-visible field directly. create only wraps the provider, so nothing is resolved until
 * injectMembers runs.
 */
package group.flowbird.mpp.model.customer;

import dagger.MembersInjector;

import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class UpdatePaymentAccount_MembersInjector implements MembersInjector<UpdatePaymentAccount> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  public UpdatePaymentAccount_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
  }

  public static MembersInjector<UpdatePaymentAccount> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider) {
    return new UpdatePaymentAccount_MembersInjector(dynamicUiParamsManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePaymentAccount instance) {
    // Provider.get is called on every injection; whether each instance receives the same manager
    // depends on how the manager is bound.
    injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
  }

  public static void injectDynamicUiParamsManager(UpdatePaymentAccount instance,
      DynamicUiParamsManager dynamicUiParamsManager) {
    instance.dynamicUiParamsManager = dynamicUiParamsManager;
  }
}
