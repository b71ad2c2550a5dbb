/*
 * Injects an EPursePurchaseView after it has been built. injectMembers asks the provider for a
 * value on each call and passes it to the static setter. The static setter can also be called
 * directly with a value already in hand.
 */
package group.flowbird.mpp.epurse.views;

import dagger.MembersInjector;

import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

/**
 * Fills the dynamicUiParamsManager field of an EPursePurchaseView.
 */
public final class EPursePurchaseView_MembersInjector implements MembersInjector<EPursePurchaseView> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  public EPursePurchaseView_MembersInjector(Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
  }

  public static MembersInjector<EPursePurchaseView> create(Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider) {
    return new EPursePurchaseView_MembersInjector(dynamicUiParamsManagerProvider);
  }

  @Override
  public void injectMembers(EPursePurchaseView instance) {
    injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
  }

  public static void injectDynamicUiParamsManager(EPursePurchaseView instance,
      DynamicUiParamsManager dynamicUiParamsManager) {
    // Writes the field directly, so it must not be private. Because it is set after construction,
    // the view cannot use it in its constructor.
    instance.dynamicUiParamsManager = dynamicUiParamsManager;
  }
}
