/*
 * Sets the ResourceHelper field of an existing ConfirmationDialog. injectMembers takes a value
 * from the provider on every call and passes it to injectResourceHelper, which assigns the field
 * directly, so the field must be visible within this package. The static method also lets a caller
 * supply a specific helper without going through a provider.
 */
package group.flowbird.mpp.dialogs;

import dagger.MembersInjector;

import group.flowbird.mpp.helpers.ResourceHelper;

import javax.inject.Provider;

public final class ConfirmationDialog_MembersInjector implements MembersInjector<ConfirmationDialog> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public ConfirmationDialog_MembersInjector(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<ConfirmationDialog> create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ConfirmationDialog_MembersInjector(resourceHelperProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialog instance) {
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectResourceHelper(ConfirmationDialog instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
