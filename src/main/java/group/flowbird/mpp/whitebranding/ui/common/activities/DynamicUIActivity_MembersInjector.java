/*
 * Dagger members injector that fills the two public @Inject fields of DynamicUIActivity from
 * providers. injectMembers asks each provider once per call, the UI parameters manager first, then
 * the font manager, and the static setters write the fields directly.
 */
package group.flowbird.mpp.whitebranding.ui.common.activities;

import dagger.MembersInjector;

import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class DynamicUIActivity_MembersInjector implements MembersInjector<DynamicUIActivity> {
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<FontManager> fontManagerProvider;

  public DynamicUIActivity_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<FontManager> fontManagerProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.fontManagerProvider = fontManagerProvider;
  }

  public static MembersInjector<DynamicUIActivity> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<FontManager> fontManagerProvider) {
    return new DynamicUIActivity_MembersInjector(dynamicUiParamsManagerProvider, fontManagerProvider);
  }

  /**
   * Every call replaces both fields, so injecting twice leaves whatever the providers returned the
   * second time.
   */
  @Override
  public void injectMembers(DynamicUIActivity instance) {
    injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    injectFontManager(instance, fontManagerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it only assigns the public field.
   */
  public static void injectDynamicUiParamsManager(DynamicUIActivity instance,
      DynamicUiParamsManager dynamicUiParamsManager) {
    instance.dynamicUiParamsManager = dynamicUiParamsManager;
  }

  public static void injectFontManager(DynamicUIActivity instance, FontManager fontManager) {
    instance.fontManager = fontManager;
  }
}
