/*
 * Dagger factory for the DynamicUiParamsManager of DynamicUiModule: get, provideInstance and the
 * proxy method all end in the module's provideDynamicUiParamsManager call. Nothing is cached here,
 * so two get calls give two managers, each parsing its parameters once, on its first
 * retrieveUiParams.
 */
package group.flowbird.mpp.whitebranding.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

public final class DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory implements Factory<DynamicUiParamsManager> {
  private final DynamicUiModule module;

  public DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory(DynamicUiModule module) {
    this.module = module;
  }

  @Override
  public DynamicUiParamsManager get() {
    return provideInstance(module);
  }

  public static DynamicUiParamsManager provideInstance(DynamicUiModule module) {
    return proxyProvideDynamicUiParamsManager$whoosh_hkemeterProd(module);
  }

  public static DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory create(DynamicUiModule module) {
    return new DynamicUiModule_ProvideDynamicUiParamsManager$whoosh_hkemeterProdFactory(module);
  }

  public static DynamicUiParamsManager proxyProvideDynamicUiParamsManager$whoosh_hkemeterProd(DynamicUiModule instance) {
    // Throws NullPointerException with this message instead of handing out null.
    return Preconditions.checkNotNull(instance.provideDynamicUiParamsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
