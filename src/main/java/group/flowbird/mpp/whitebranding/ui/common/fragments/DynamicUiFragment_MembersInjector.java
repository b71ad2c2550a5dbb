/*
 * Dagger members injector for DynamicUiFragment that sets only fontManager; the fragment's UI
 * parameters are not injected but read from its activity or from a UiParamsPresenter.
 */
package group.flowbird.mpp.whitebranding.ui.common.fragments;

import dagger.MembersInjector;

import group.flowbird.mpp.whitebranding.FontManager;

import javax.inject.Provider;

public final class DynamicUiFragment_MembersInjector implements MembersInjector<DynamicUiFragment> {
  private final Provider<FontManager> fontManagerProvider;

  public DynamicUiFragment_MembersInjector(Provider<FontManager> fontManagerProvider) {
    this.fontManagerProvider = fontManagerProvider;
  }

  public static MembersInjector<DynamicUiFragment> create(Provider<FontManager> fontManagerProvider) {
    return new DynamicUiFragment_MembersInjector(fontManagerProvider);
  }

  /**
   * Sets the field from a fresh provider call on each injection, replacing any earlier value.
   */
  @Override
  public void injectMembers(DynamicUiFragment instance) {
    injectFontManager(instance, fontManagerProvider.get());
  }

  public static void injectFontManager(DynamicUiFragment instance, FontManager fontManager) {
    instance.fontManager = fontManager;
  }
}
