/*
 * Turns EPurseModule.provideEPurse into a Dagger Factory that returns an EPurseFeature. get pulls
 * an EPurse from the given provider and passes it to the module, and a null result is rejected. It
 * keeps no instance of its own; in the component it is wrapped in DoubleCheck, so the module is
 * called once.
 */
package group.flowbird.mpp.epurse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.epurse.EPurse;
import group.flowbird.mpp.features.ePurse.EPurseFeature;

import javax.inject.Provider;

public final class EPurseModule_ProvideEPurse$epurse_hkemeterProdFactory implements Factory<EPurseFeature> {
  private final EPurseModule module;

  private final Provider<EPurse> purseProvider;

  public EPurseModule_ProvideEPurse$epurse_hkemeterProdFactory(EPurseModule module,
      Provider<EPurse> purseProvider) {
    this.module = module;
    this.purseProvider = purseProvider;
  }

  @Override
  public EPurseFeature get() {
    return proxyProvideEPurse$epurse_hkemeterProd(module, purseProvider.get());
  }

  public static EPurseModule_ProvideEPurse$epurse_hkemeterProdFactory create(EPurseModule module,
      Provider<EPurse> purseProvider) {
    return new EPurseModule_ProvideEPurse$epurse_hkemeterProdFactory(module, purseProvider);
  }

  /**
   * Same path as get, usable without building a factory object.
   */
  public static EPurseFeature provideInstance(EPurseModule module, Provider<EPurse> purseProvider) {
    return proxyProvideEPurse$epurse_hkemeterProd(module, purseProvider.get());
  }

  public static EPurseFeature proxyProvideEPurse$epurse_hkemeterProd(EPurseModule instance,
      EPurse purse) {
    // A null from the module's method throws NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.provideEPurse(purse), "Cannot return null from a non-@Nullable @Provides method");
  }
}
