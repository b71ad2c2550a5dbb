/*
 * Fills the base-class dependency fields of a HeaderAbstractFragment through Dagger's
 * MembersInjector interface. Eight providers are fixed at construction. Each injectMembers call
 * asks every provider once for a value and hands it to the setter of the base type that declares
 * the field, one DynamicUiFragment setter, one RepositoryAbstractFragment setter and six
 * AbstractFragment setters. Unlike the other injectors in this package, it has no static setter of
 * its own.
 */
package group.flowbird.mpp.fragments.account;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.MembersInjector;

import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.fragments.AbstractFragment_MembersInjector;
import group.flowbird.mpp.fragments.RepositoryAbstractFragment_MembersInjector;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.listeners.ScreenManager;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills only fields declared on the base classes of HeaderAbstractFragment: it has no provider of
 * its own, so the eight providers match the base-class setters one for one. ScrMngT is unused:
 * HeaderAbstractFragment takes no type parameter.
 */
public final class HeaderAbstractFragment_MembersInjector<ScrMngT extends ScreenManager> implements MembersInjector<HeaderAbstractFragment> {
  /**
   * Storing providers rather than values postpones every lookup until an injection runs.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SplitInstallManager> moduleManagerProvider;

  private final Provider<EPurseFeature> ePurseFeatureProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  /**
   * The constructor keeps the eight providers in the same order injectMembers reads them. None is
   * checked, so a null provider fails only when its get() is reached.
   */
  public HeaderAbstractFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.moduleManagerProvider = moduleManagerProvider;
    this.ePurseFeatureProvider = ePurseFeatureProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
  }

  /**
   * The returned type drops ScrMngT, so every choice of it yields an equivalent injector. The
   * parameter types are all distinct, so misordered arguments do not compile.
   */
  public static <ScrMngT extends ScreenManager> MembersInjector<HeaderAbstractFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> moduleManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    return new HeaderAbstractFragment_MembersInjector<ScrMngT>(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, moduleManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider);
  }

  @Override
  public void injectMembers(HeaderAbstractFragment instance) {
    // get() runs again on every injection. Whether targets share an object is decided by each
    // provider's binding, not here.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    // The six AbstractFragment fields go through that type's own injector, so the field writes for
    // that base stay in one place.
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, moduleManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    // The sequence ends with a base-class setter, so this class writes no field of
    // HeaderAbstractFragment's own. If any get() above throws, the fields set before it remain set
    // and the later ones are left as they were.
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());

  }
}
