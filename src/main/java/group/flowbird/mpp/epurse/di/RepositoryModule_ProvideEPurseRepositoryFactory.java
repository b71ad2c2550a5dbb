/*
 * Turns RepositoryModule.provideEPurseRepository into a Dagger Factory. Each get resolves the
 * ApiInterface provider first and the SecureV2Params provider second, passes both to the module,
 * and rejects a null repository. The factory itself caches nothing, so every get builds a new
 * repository unless the caller caches it; the component does that with DoubleCheck, so the host's
 * SecureV2Params is read only once, when the repository is first made.
 */
package group.flowbird.mpp.epurse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import group.flowbird.mpp.epurse.ApiInterface;
import group.flowbird.mpp.epurse.repository.EPurseRepository;
import group.flowbird.mpp.psd2.models.SecureV2Params;

import javax.inject.Provider;

public final class RepositoryModule_ProvideEPurseRepositoryFactory implements Factory<EPurseRepository> {
  private final RepositoryModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  public RepositoryModule_ProvideEPurseRepositoryFactory(RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
  }

  @Override
  public EPurseRepository get() {
    // Both providers are resolved on every call, so an uncached provider here is asked again each
    // time.
    return proxyProvideEPurseRepository(module, apiInterfaceProvider.get(), secureV2ParamsProvider.get());
  }

  public static RepositoryModule_ProvideEPurseRepositoryFactory create(RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SecureV2Params> secureV2ParamsProvider) {
    return new RepositoryModule_ProvideEPurseRepositoryFactory(module, apiInterfaceProvider, secureV2ParamsProvider);
  }

  /**
   * Same result as get, taking the providers as arguments instead of fields.
   */
  public static EPurseRepository provideInstance(RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SecureV2Params> secureV2ParamsProvider) {
    return proxyProvideEPurseRepository(module, apiInterfaceProvider.get(), secureV2ParamsProvider.get());
  }

  public static EPurseRepository proxyProvideEPurseRepository(RepositoryModule instance,
      ApiInterface apiInterface, SecureV2Params secureV2Params) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEPurseRepository(apiInterface, secureV2Params), "Cannot return null from a non-@Nullable @Provides method");
  }
}
