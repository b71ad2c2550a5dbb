/*
 * Builds EPurseRepository objects for Dagger from two providers, one for ApiInterface and one for
 * SecureV2Params. create and the constructor only store the providers. get delegates to the static
 * provideInstance, which reads each provider once per call and passes both values to the
 * constructor. newEPurseRepository does the same with values the caller already holds.
 */
package group.flowbird.mpp.epurse.repository;

import dagger.internal.Factory;

import group.flowbird.mpp.epurse.ApiInterface;
import group.flowbird.mpp.psd2.models.SecureV2Params;

import javax.inject.Provider;

public final class EPurseRepository_Factory implements Factory<EPurseRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  public EPurseRepository_Factory(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
  }

  @Override
  public EPurseRepository get() {
    return provideInstance(apiInterfaceProvider, secureV2ParamsProvider);
  }

  public static EPurseRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    return new EPurseRepository_Factory(apiInterfaceProvider, secureV2ParamsProvider);
  }

  public static EPurseRepository newEPurseRepository(ApiInterface apiInterface,
      SecureV2Params secureV2Params) {
    return new EPurseRepository(apiInterface, secureV2Params);
  }

  public static EPurseRepository provideInstance(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    // Java evaluates arguments left to right, so the ApiInterface provider is read first. If
    // either provider throws, the exception propagates and no repository is built.
    return new EPurseRepository(apiInterfaceProvider.get(), secureV2ParamsProvider.get());
  }
}
