/*
 * Hands an AbstractActivity its ten dependencies, each taken from a javax.inject Provider held by
 * this injector. The constructor and create store the providers. injectMembers then calls get()
 * once per provider and passes each result to a static setter. The first two setters belong to
 * DynamicUIActivity_MembersInjector; the other eight are defined below and write straight into
 * package-visible fields of the activity.
 */
package group.flowbird.mpp.activities;

import dagger.MembersInjector;

import group.flowbird.mpp.analytics.FATrackManager;
import group.flowbird.mpp.analytics.GATrackManager;
import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.di.FlowbirdComponent;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.utils.ParkFacilityProvider;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.activities.DynamicUIActivity_MembersInjector;
import group.flowbird.mpp.whitebranding.ui.dynamic.manager.DynamicUiParamsManager;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector implements MembersInjector<AbstractActivity> {
  /**
   * Each provider is read only in injectMembers, and only once per call. Whether get() returns a
   * fresh object or a shared one depends on how the provider is scoped.
   */
  private final Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider;

  private final Provider<FontManager> fontManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GATrackManager> gaTrackManagerProvider;

  private final Provider<FATrackManager> faTrackManagerProvider;

  private final Provider<ParkFacilityProvider> parkFacilityProviderProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  private final Provider<FlowbirdComponent> flowbirdComponentProvider;

  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  /**
   * The providers are stored without null checks. A null provider only shows up later, as a
   * NullPointerException when injectMembers calls its get().
   */
  public AbstractActivity_MembersInjector(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GATrackManager> gaTrackManagerProvider,
      Provider<FATrackManager> faTrackManagerProvider,
      Provider<ParkFacilityProvider> parkFacilityProviderProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<FlowbirdComponent> flowbirdComponentProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    this.dynamicUiParamsManagerProvider = dynamicUiParamsManagerProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.gaTrackManagerProvider = gaTrackManagerProvider;
    this.faTrackManagerProvider = faTrackManagerProvider;
    this.parkFacilityProviderProvider = parkFacilityProviderProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
    this.flowbirdComponentProvider = flowbirdComponentProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type. The argument order must match the constructor's parameter order.
   */
  public static MembersInjector<AbstractActivity> create(
      Provider<DynamicUiParamsManager> dynamicUiParamsManagerProvider,
      Provider<FontManager> fontManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GATrackManager> gaTrackManagerProvider,
      Provider<FATrackManager> faTrackManagerProvider,
      Provider<ParkFacilityProvider> parkFacilityProviderProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<FlowbirdComponent> flowbirdComponentProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider) {
    return new AbstractActivity_MembersInjector(dynamicUiParamsManagerProvider, fontManagerProvider, resourceHelperProvider, gaTrackManagerProvider, faTrackManagerProvider, parkFacilityProviderProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, flowbirdComponentProvider, flowbirdRepositoryProvider);
  }

  @Override
  public void injectMembers(AbstractActivity instance) {
    // The dynamic UI params manager and the font manager are set through
    // DynamicUIActivity_MembersInjector's static setters. This class has no setters of its own for
    // those two fields.
    DynamicUIActivity_MembersInjector.injectDynamicUiParamsManager(instance, dynamicUiParamsManagerProvider.get());
    DynamicUIActivity_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    // The remaining dependencies are assigned in the order the fields are declared. If a
    // provider's get() throws, every field after it in this sequence stays unset.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectGaTrackManager(instance, gaTrackManagerProvider.get());
    injectFaTrackManager(instance, faTrackManagerProvider.get());
    injectParkFacilityProvider(instance, parkFacilityProviderProvider.get());
    injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    injectSecureV2Params(instance, secureV2ParamsProvider.get());
    injectFlowbirdComponent(instance, flowbirdComponentProvider.get());
    injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
  }

  /**
   * Each static setter assigns the given value directly, with no null check, so passing null
   * clears the field. Because they are static, a caller can set one dependency without resolving
   * the others.
   */
  public static void injectResourceHelper(AbstractActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectGaTrackManager(AbstractActivity instance,
      GATrackManager gaTrackManager) {
    instance.gaTrackManager = gaTrackManager;
  }

  public static void injectFaTrackManager(AbstractActivity instance,
      FATrackManager faTrackManager) {
    instance.faTrackManager = faTrackManager;
  }

  public static void injectParkFacilityProvider(AbstractActivity instance,
      ParkFacilityProvider parkFacilityProvider) {
    instance.parkFacilityProvider = parkFacilityProvider;
  }

  public static void injectFlowbirdDBRepository(AbstractActivity instance,
      FlowbirdDBRepository flowbirdDBRepository) {
    instance.flowbirdDBRepository = flowbirdDBRepository;
  }

  public static void injectSecureV2Params(AbstractActivity instance,
      SecureV2Params secureV2Params) {
    instance.secureV2Params = secureV2Params;
  }

  public static void injectFlowbirdComponent(AbstractActivity instance,
      FlowbirdComponent flowbirdComponent) {
    instance.flowbirdComponent = flowbirdComponent;
  }

  public static void injectFlowbirdRepository(AbstractActivity instance,
      FlowbirdRepository flowbirdRepository) {
    instance.flowbirdRepository = flowbirdRepository;
  }
}
