/*
 * Dagger factory for the FontManager of DynamicUiModule: get, provideInstance and the proxy method
 * all end in the module's fontManager call. It caches nothing, so each get builds a new
 * FontManager with an empty font map.
 */
package group.flowbird.mpp.whitebranding.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.whitebranding.FontManager;

public final class DynamicUiModule_FontManager$whoosh_hkemeterProdFactory implements Factory<FontManager> {
  private final DynamicUiModule module;

  public DynamicUiModule_FontManager$whoosh_hkemeterProdFactory(DynamicUiModule module) {
    this.module = module;
  }

  @Override
  public FontManager get() {
    return provideInstance(module);
  }

  public static FontManager provideInstance(DynamicUiModule module) {
    return proxyFontManager$whoosh_hkemeterProd(module);
  }

  public static DynamicUiModule_FontManager$whoosh_hkemeterProdFactory create(DynamicUiModule module) {
    return new DynamicUiModule_FontManager$whoosh_hkemeterProdFactory(module);
  }

  public static FontManager proxyFontManager$whoosh_hkemeterProd(DynamicUiModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.fontManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
