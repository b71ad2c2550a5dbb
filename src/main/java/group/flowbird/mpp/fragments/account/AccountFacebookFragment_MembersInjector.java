/*
 * Injects the dependencies of an AccountFacebookFragment by implementing Dagger's MembersInjector.
 * The injector holds nine providers, fixed at construction. Each injectMembers pass calls every
 * provider's get() once and writes the result into the target: first the fields set by
 * DynamicUiFragment's, RepositoryAbstractFragment's and AbstractFragment's injectors, then the
 * view-model factory through this class's own static setter.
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

public final class AccountFacebookFragment_MembersInjector implements MembersInjector<AccountFacebookFragment> {
  /**
   * The providers are only stored here. No dependency is created until an injection actually runs.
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
   * The constructor assigns the nine providers in the same order injectMembers reads them. Nothing
   * is validated, so a null provider surfaces only at its get() call.
   */
  public AccountFacebookFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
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
   * The factory mirrors the constructor parameter for parameter. Every provider type is different,
   * so a misordered call fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<AccountFacebookFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountFacebookFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, moduleManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountFacebookFragment instance) {
    // A new get() call is made on each injection. Sharing of instances between fragments is
    // decided by each provider's binding, not here.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    // These six calls fill fields of AbstractFragment through that type's own injector, so the
    // setter logic for the base type is not repeated in this class.
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, moduleManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    // The factory belonging to this fragment type is set last, after all base-type fields. If any
    // earlier get() throws, the fields written before it remain set and this one does not change.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns viewModelFactory directly, so the field must be visible to this package. The given
   * value is stored without any check, null included.
   */
  public static void injectViewModelFactory(AccountFacebookFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
