/*
 * Fills two dependencies of a ViewBindingFragment, a FontManager and an HKRepository. It passes
 * provider values to the static setters of DynamicUiFragment_MembersInjector and
 * RepositoryAbstractFragment_MembersInjector. The constructor or create keeps the providers, and
 * they are read only when injectMembers runs.
 */
package group.flowbird.mpp.fragments;

import dagger.MembersInjector;

import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

public final class ViewBindingFragment_MembersInjector implements MembersInjector<ViewBindingFragment> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  public ViewBindingFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
  }

  public static MembersInjector<ViewBindingFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider) {
    return new ViewBindingFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewBindingFragment instance) {
    // The font manager is set before the repository. A FontManager provider that throws leaves the
    // repository unset.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
  }
}
