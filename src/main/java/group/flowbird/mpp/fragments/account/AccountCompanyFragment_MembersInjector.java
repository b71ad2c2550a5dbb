/*
 * Fills the dependency fields of an AccountCompanyFragment under Dagger's MembersInjector
 * contract. Nine providers are handed in once, through the constructor or create, and kept for the
 * injector's lifetime. Each injectMembers call draws one value from each provider and writes it
 * into the target. Eight of the values go through setters owned by the base types' injectors, and
 * only the view-model factory is written by this class.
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

public final class AccountCompanyFragment_MembersInjector implements MembersInjector<AccountCompanyFragment> {
  /**
   * The injector stores providers, not values. Nothing is resolved until injectMembers runs, so
   * building the injector creates no dependency.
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
   * The constructor keeps the nine providers in the order injectMembers uses them. No argument is
   * checked here, so a null provider only fails when its get() is reached.
   */
  public AccountCompanyFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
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
   * The static factory takes the same nine parameters as the constructor. Each parameter has a
   * distinct type, so passing two of them out of order fails to compile rather than swapping
   * dependencies.
   */
  public static MembersInjector<AccountCompanyFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountCompanyFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, moduleManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountCompanyFragment instance) {
    // get() is called afresh on every injection. Whether two fragments share an instance therefore
    // depends on how each provider is bound, not on this class.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    // Six of the nine values belong to AbstractFragment and go through its injector's setters, so
    // the field writes for that base type stay in one place.
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, moduleManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    // The one field this class writes comes last, after every base-type field. If an earlier get()
    // throws, the fields already set stay set and this one is left as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into viewModelFactory, so that field must be reachable from this package. The
   * value is stored as given, null included.
   */
  public static void injectViewModelFactory(AccountCompanyFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
