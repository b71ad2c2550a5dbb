/*
 * Lets the graph obtain the ApiInterface from a NetworkModule. Both get and create lead to the
 * static proxy, which calls the module's provider method and refuses a null result.
 */
package group.flowbird.mpp.epurse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.epurse.ApiInterface;

/**
 * Hands out the ApiInterface of a NetworkModule. The component wraps this factory in DoubleCheck.
 */
public final class NetworkModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final NetworkModule module;

  public NetworkModule_ProvideApiInterfaceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ApiInterface get() {
    return proxyProvideApiInterface(module);
  }

  public static NetworkModule_ProvideApiInterfaceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApiInterfaceFactory(module);
  }

  public static ApiInterface proxyProvideApiInterface(NetworkModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideApiInterface returns
    // null.
    return Preconditions.checkNotNull(instance.provideApiInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
