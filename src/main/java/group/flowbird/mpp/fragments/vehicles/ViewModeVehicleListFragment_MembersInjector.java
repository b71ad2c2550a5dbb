/*
 * Injects the dependencies of ViewModeVehicleListFragment through Dagger's MembersInjector
 * contract. The nine providers are captured once, either by the constructor or by the static
 * create factory. Each call to injectMembers takes one value from every provider. It hands those
 * values to the field injectors of the fragment's ancestor classes first and then sets the
 * fragment's own view model factory. Apart from the providers the injector keeps no state, so one
 * instance can inject any number of fragment instances.
 */
package group.flowbird.mpp.fragments.vehicles;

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

/**
 * Implements MembersInjector for one concrete fragment type, so it fills both inherited and
 * declared fields.
 */
public final class ViewModeVehicleListFragment_MembersInjector implements MembersInjector<ViewModeVehicleListFragment> {
  /**
   * Providers are stored instead of values so that each value is requested at injection time; the
   * provider alone decides whether it hands out a shared or a fresh instance.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SplitInstallManager> splitInstallManagerProvider;

  private final Provider<EPurseFeature> ePurseFeatureProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Arguments are stored without checks, so a null provider only fails later, when injectMembers
   * calls get() on it.
   */
  public ViewModeVehicleListFragment_MembersInjector(
      Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.splitInstallManagerProvider = splitInstallManagerProvider;
    this.ePurseFeatureProvider = ePurseFeatureProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order and returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<ViewModeVehicleListFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewModeVehicleListFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider);
  }

  /**
   * Writes straight into the fragment's viewModelFactory field, so that field must be visible from
   * this package; it can also be called on its own to set just this one field.
   */
  public static void injectViewModelFactory(ViewModeVehicleListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ViewModeVehicleListFragment instance) {
    // Fields are filled from the top of the class hierarchy down: the font manager for
    // DynamicUiFragment, the HK repository for RepositoryAbstractFragment, then the six
    // AbstractFragment fields, and finally this fragment's own factory.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    // The SplitInstallManager value goes into the field that AbstractFragment injects as
    // moduleManager.
    AbstractFragment_MembersInjector.injectModuleManager(instance, splitInstallManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
