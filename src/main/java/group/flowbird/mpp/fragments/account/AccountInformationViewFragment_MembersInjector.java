/*
 * Writes the dependencies of an AccountInformationViewFragment under Dagger's MembersInjector
 * interface. Nine providers are received once and kept for the injector's lifetime. On each
 * injectMembers call every provider is asked for one value. Eight of the values reach the target
 * through setters on the base types' injectors, and the ninth, the view-model factory, through
 * injectViewModelFactory, which is also public for direct use.
 */
package group.flowbird.mpp.fragments.account;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.MembersInjector;

import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.fragments.AbstractFragment_MembersInjector;
import group.flowbird.mpp.fragments.RepositoryAbstractFragment_MembersInjector;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

public final class AccountInformationViewFragment_MembersInjector implements MembersInjector<AccountInformationViewFragment> {
  /**
   * Keeping providers instead of resolved values defers every dependency lookup until
   * injectMembers runs.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SplitInstallManager> moduleManagerProvider;

  private final Provider<EPurseFeature> ePurseFeatureProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The constructor stores each provider in its matching field, in the order injectMembers reads
   * them. No null checks are made, so a missing provider shows up only when its get() is called.
   */
  public AccountInformationViewFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.moduleManagerProvider = moduleManagerProvider;
    this.ePurseFeatureProvider = ePurseFeatureProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The static factory has the same nine parameters as the constructor. Since no two share a type,
   * passing them in the wrong order is a compile error rather than a silent swap.
   */
  public static MembersInjector<AccountInformationViewFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountInformationViewFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, moduleManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountInformationViewFragment instance) {
    // Every injection calls get() again. Whether the fragment receives a shared or a new object
    // follows from each provider's binding, not from this class.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    // The next six setters belong to AbstractFragment's injector. This keeps the code that writes
    // that base type's fields in a single place.
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, moduleManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    // This fragment's own field is filled last, once all base-type fields are set. A get() that
    // throws earlier stops the sequence, leaving the fields already written as they are.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the viewModelFactory field directly, so it must be accessible from this package. No
   * check is made on the value; null is stored as is.
   */
  public static void injectViewModelFactory(AccountInformationViewFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
