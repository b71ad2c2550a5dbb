/*
 * Populates eight dependencies of a ScreenTrackAbstractFragment by reusing the static setters of
 * three other injectors. DynamicUiFragment_MembersInjector takes the font manager,
 * RepositoryAbstractFragment_MembersInjector takes the HK repository, and
 * AbstractFragment_MembersInjector takes the remaining six. The constructor and create only keep
 * the providers, and nothing is read until injectMembers runs. injectMembers then calls each
 * provider's get exactly once per injection.
 */
package group.flowbird.mpp.fragments;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.MembersInjector;

import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.listeners.ScreenManager;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

/**
 * One injector class serves ScreenTrackAbstractFragment. The type parameter fixes nothing: the
 * fragment class takes none, and none of the eight providers depends on it.
 */
public final class ScreenTrackAbstractFragment_MembersInjector<ScrMngT extends ScreenManager> implements MembersInjector<ScreenTrackAbstractFragment> {
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SplitInstallManager> splitInstallManagerProvider;

  private final Provider<EPurseFeature> ePurseFeatureProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  /**
   * Providers are stored as given, with no null check. A null provider therefore fails only later,
   * when injectMembers calls its get.
   */
  public ScreenTrackAbstractFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.splitInstallManagerProvider = splitInstallManagerProvider;
    this.ePurseFeatureProvider = ePurseFeatureProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
  }

  /**
   * create declares its own ScrMngT so a caller may pick the class's type argument. The returned
   * MembersInjector<ScreenTrackAbstractFragment> does not carry it.
   */
  public static <ScrMngT extends ScreenManager> MembersInjector<ScreenTrackAbstractFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider) {
    return new ScreenTrackAbstractFragment_MembersInjector<ScrMngT>(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider);
  }

  @Override
  public void injectMembers(ScreenTrackAbstractFragment instance) {
    // Setters run in provider order, from the font manager down to the SecureV2Params. If any get
    // throws, every setter after it is skipped and the fragment is left partly filled.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    // The SplitInstallManager value goes to injectModuleManager. The setter's name and the
    // provider's type differ, so search for both when tracing this dependency.
    AbstractFragment_MembersInjector.injectModuleManager(instance, splitInstallManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    // SecureV2Params is set last, so it is present only once all seven earlier providers have
    // succeeded.
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
  }
}
