/*
 * Assigns nine dependencies to an UpdatePlateVehicleListFragment using providers held in this
 * injector. Callers create the injector once through create or the constructor, which only stores
 * the providers, and call injectMembers for each fragment. injectMembers pulls one value per
 * provider in a set order. It routes the inherited fields through static setters belonging to the
 * DynamicUiFragment, RepositoryAbstractFragment and AbstractFragment injectors, and assigns the
 * fragment's viewModelFactory through the local injectViewModelFactory last. No state beyond the
 * providers is held, so the injector is reusable across fragments.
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

public final class UpdatePlateVehicleListFragment_MembersInjector implements MembersInjector<UpdatePlateVehicleListFragment> {
  /**
   * Values are not cached here; every injectMembers call goes back to the provider, and whether it
   * returns one shared object or a new one depends on its binding.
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
   * Assigns the providers without any null check; a null provider is only detected when
   * injectMembers calls get on it and NullPointerException is thrown.
   */
  public UpdatePlateVehicleListFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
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
   * Produces the same injector as the constructor; the Provider parameters differ in type
   * argument, so mixing up their order fails compilation.
   */
  public static MembersInjector<UpdatePlateVehicleListFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UpdatePlateVehicleListFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the factory into the fragment's viewModelFactory field directly, so the field cannot be
   * private; a null factory is stored, and a null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(UpdatePlateVehicleListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each call invokes get once on every provider, in the order shown; injecting the same fragment
   * again overwrites all nine fields.
   */
  @Override
  public void injectMembers(UpdatePlateVehicleListFragment instance) {
    // Should a get throw, earlier assignments remain and later ones never happen; for example, a
    // failing HKRepository provider leaves only the font manager set.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    AbstractFragment_MembersInjector.injectModuleManager(instance, splitInstallManagerProvider.get());
    AbstractFragment_MembersInjector.injectEPurseFeature(instance, ePurseFeatureProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    AbstractFragment_MembersInjector.injectSecureV2Params(instance, secureV2ParamsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
