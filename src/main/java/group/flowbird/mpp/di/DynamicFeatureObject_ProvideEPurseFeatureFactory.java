/*
 * Supplies the e-purse feature to dependency injection by asking DynamicFeatureObject for it with
 * a FlowbirdComponent. Each get call takes the component from componentProvider and calls
 * provideEPurseFeature again, with no caching in this class. The result may be null, as the
 * annotations state. The static create, provideInstance and proxyProvideEPurseFeature methods
 * reach the same lookup with or without a factory instance.
 */
package group.flowbird.mpp.di;

import dagger.internal.Factory;

import group.flowbird.mpp.features.ePurse.EPurseFeature;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class DynamicFeatureObject_ProvideEPurseFeatureFactory implements Factory<EPurseFeature> {
  private final Provider<FlowbirdComponent> componentProvider;

  public DynamicFeatureObject_ProvideEPurseFeatureFactory(
      Provider<FlowbirdComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  @Nullable
  public EPurseFeature get() {
    return provideInstance(componentProvider);
  }

  public static DynamicFeatureObject_ProvideEPurseFeatureFactory create(
      Provider<FlowbirdComponent> componentProvider) {
    return new DynamicFeatureObject_ProvideEPurseFeatureFactory(componentProvider);
  }

  @Nullable
  public static EPurseFeature provideInstance(Provider<FlowbirdComponent> componentProvider) {
    return proxyProvideEPurseFeature(componentProvider.get());
  }

  @Nullable
  public static EPurseFeature proxyProvideEPurseFeature(FlowbirdComponent component) {
    return DynamicFeatureObject.provideEPurseFeature(component);
  }
}
