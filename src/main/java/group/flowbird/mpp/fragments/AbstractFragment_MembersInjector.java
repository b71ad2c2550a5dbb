/*
 * A Dagger MembersInjector that fills seventeen fields of an AbstractFragment from seventeen
 * javax.inject Providers. The constructor or create only stores the providers. Each injectMembers
 * call then asks every provider for a value with get and assigns it, so each binding's scoping
 * decides whether fragments share an instance or receive new ones. The public static inject
 * methods each set one field and can be called on their own without building an injector.
 */
package group.flowbird.mpp.fragments;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import group.flowbird.mpp.data.SharedPreferences;
import group.flowbird.mpp.db.FlowbirdDBRepository;
import group.flowbird.mpp.db.HKRepository;
import group.flowbird.mpp.db.PaymentMethodsRepository;
import group.flowbird.mpp.di.FlowbirdRepository;
import group.flowbird.mpp.di.ViewModelFactory;
import group.flowbird.mpp.features.ePurse.EPurseFeature;
import group.flowbird.mpp.fingerprint.CredentialsKeeper;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.parking.data.repository.ParkingRepository;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.repository.BookMarkRepository;
import group.flowbird.mpp.repository.country.CountryRepository;
import group.flowbird.mpp.repository.parkFacility.ParkFacilityRepository;
import group.flowbird.mpp.utils.ParkFacilityProvider;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records that no injected field here carries a qualifier, so each
 * binding is matched by type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class AbstractFragment_MembersInjector implements MembersInjector<AbstractFragment> {
  /**
   * The constructor and create take the same seventeen providers in the same order. Adding or
   * removing a dependency means changing the field, both signatures and the call inside create
   * together.
   */
  private final Provider<FontManager> fontManagerProvider;

  private final Provider<HKRepository> hkRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Supplies the Play Core SplitInstallManager, which injectModuleManager stores in the field
   * moduleManager rather than in a field named after the type.
   */
  private final Provider<SplitInstallManager> splitInstallManagerProvider;

  private final Provider<EPurseFeature> ePurseFeatureProvider;

  /**
   * FlowbirdRepository comes from the di package and FlowbirdDBRepository from the db package.
   * They are separate bindings and fill separate fields.
   */
  private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;

  /**
   * The target field is spelled bookmarkRepository with a lower-case m, as the
   * InjectedFieldSignature on injectBookmarkRepository records.
   */
  private final Provider<BookMarkRepository> bookMarkRepositoryProvider;

  /**
   * SharedPreferences here is the app's own group.flowbird.mpp.data type, per the import, not
   * android.content.SharedPreferences.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;

  private final Provider<SecureV2Params> secureV2ParamsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<CredentialsKeeper> credentialsKeeperProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Its value goes to the field paymentMethodsRep, whose shorter name differs from this provider's
   * name.
   */
  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<ParkFacilityRepository> parkFacilityRepositoryProvider;

  private final Provider<ParkingRepository> parkingRepositoryProvider;

  /**
   * This field lacks the Provider suffix its neighbours have because the injected type,
   * ParkFacilityProvider, already ends in Provider. The field still holds a javax.inject Provider
   * that wraps it.
   */
  private final Provider<ParkFacilityProvider> parkFacilityProvider;

  /**
   * Stores the providers without calling get, so nothing is built until injectMembers runs. No
   * provider is null-checked, so a null one fails with NullPointerException only at injection
   * time. Every parameter has a distinct Provider type, so swapping two arguments would not
   * compile.
   */
  public AbstractFragment_MembersInjector(Provider<FontManager> fontManagerProvider,
      Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<BookMarkRepository> bookMarkRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CredentialsKeeper> credentialsKeeperProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<ParkFacilityRepository> parkFacilityRepositoryProvider,
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ParkFacilityProvider> parkFacilityProvider) {
    this.fontManagerProvider = fontManagerProvider;
    this.hkRepositoryProvider = hkRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.splitInstallManagerProvider = splitInstallManagerProvider;
    this.ePurseFeatureProvider = ePurseFeatureProvider;
    this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
    this.bookMarkRepositoryProvider = bookMarkRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
    this.secureV2ParamsProvider = secureV2ParamsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.credentialsKeeperProvider = credentialsKeeperProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.parkFacilityRepositoryProvider = parkFacilityRepositoryProvider;
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.parkFacilityProvider = parkFacilityProvider;
  }

  /**
   * A static factory equivalent to the constructor; it returns a new injector on every call and
   * exposes only the MembersInjector interface.
   */
  public static MembersInjector<AbstractFragment> create(
      Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider,
      Provider<EPurseFeature> ePurseFeatureProvider,
      Provider<FlowbirdRepository> flowbirdRepositoryProvider,
      Provider<BookMarkRepository> bookMarkRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider,
      Provider<SecureV2Params> secureV2ParamsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<CredentialsKeeper> credentialsKeeperProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<ParkFacilityRepository> parkFacilityRepositoryProvider,
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ParkFacilityProvider> parkFacilityProvider) {
    return new AbstractFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, ePurseFeatureProvider, flowbirdRepositoryProvider, bookMarkRepositoryProvider, sharedPreferencesProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider, credentialsKeeperProvider, countryRepositoryProvider, paymentMethodsRepositoryProvider, parkFacilityRepositoryProvider, parkingRepositoryProvider, parkFacilityProvider);
  }

  /**
   * Fields are assigned in a fixed order, and each get runs here. If a provider throws, the
   * fragment keeps only the fields set before it. Calling this again replaces every field with
   * fresh get results.
   */
  @Override
  public void injectMembers(AbstractFragment instance) {
    // fontManager and hkRepository are set through the static helpers of
    // DynamicUiFragment_MembersInjector and RepositoryAbstractFragment_MembersInjector. The other
    // fifteen fields are set through this class's own methods.
    DynamicUiFragment_MembersInjector.injectFontManager(instance, fontManagerProvider.get());
    RepositoryAbstractFragment_MembersInjector.injectHkRepository(instance, hkRepositoryProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectModuleManager(instance, splitInstallManagerProvider.get());
    injectEPurseFeature(instance, ePurseFeatureProvider.get());
    injectFlowbirdRepository(instance, flowbirdRepositoryProvider.get());
    injectBookmarkRepository(instance, bookMarkRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFlowbirdDBRepository(instance, flowbirdDBRepositoryProvider.get());
    injectSecureV2Params(instance, secureV2ParamsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCredentialsKeeper(instance, credentialsKeeperProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectPaymentMethodsRep(instance, paymentMethodsRepositoryProvider.get());
    injectParkFacilityRepository(instance, parkFacilityRepositoryProvider.get());
    injectParkingRepository(instance, parkingRepositoryProvider.get());
    injectParkFacilityProvider(instance, parkFacilityProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field each static setter writes. Assignment is direct
   * and uses no reflection, so each field must be accessible from this package.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.bookmarkRepository")
  public static void injectBookmarkRepository(AbstractFragment instance,
      BookMarkRepository bookmarkRepository) {
    instance.bookmarkRepository = bookmarkRepository;
  }

  /**
   * A plain assignment with no null check; passing null clears the field.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.countryRepository")
  public static void injectCountryRepository(AbstractFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  /**
   * Can be called directly to put a substitute in place, such as a test double, without building
   * the other sixteen providers.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.credentialsKeeper")
  public static void injectCredentialsKeeper(AbstractFragment instance,
      CredentialsKeeper credentialsKeeper) {
    instance.credentialsKeeper = credentialsKeeper;
  }

  /**
   * Overwrites any value already in the field, so the last call wins.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.ePurseFeature")
  public static void injectEPurseFeature(AbstractFragment instance, EPurseFeature ePurseFeature) {
    instance.ePurseFeature = ePurseFeature;
  }

  /**
   * Sets only flowbirdDBRepository; flowbirdRepository is a separate field filled by
   * injectFlowbirdRepository.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.flowbirdDBRepository")
  public static void injectFlowbirdDBRepository(AbstractFragment instance,
      FlowbirdDBRepository flowbirdDBRepository) {
    instance.flowbirdDBRepository = flowbirdDBRepository;
  }

  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.flowbirdRepository")
  public static void injectFlowbirdRepository(AbstractFragment instance,
      FlowbirdRepository flowbirdRepository) {
    instance.flowbirdRepository = flowbirdRepository;
  }

  /**
   * Takes a SplitInstallManager but writes the field moduleManager, so a search by type name will
   * not find this field.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.moduleManager")
  public static void injectModuleManager(AbstractFragment instance,
      SplitInstallManager moduleManager) {
    instance.moduleManager = moduleManager;
  }

  /**
   * Both the field and this setter are named after the injected ParkFacilityProvider type, not
   * after a javax.inject Provider.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.parkFacilityProvider")
  public static void injectParkFacilityProvider(AbstractFragment instance,
      ParkFacilityProvider parkFacilityProvider) {
    instance.parkFacilityProvider = parkFacilityProvider;
  }

  /**
   * ParkFacilityRepository and ParkingRepository come from different packages and are injected
   * independently; neither setter reads the other's field.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.parkFacilityRepository")
  public static void injectParkFacilityRepository(AbstractFragment instance,
      ParkFacilityRepository parkFacilityRepository) {
    instance.parkFacilityRepository = parkFacilityRepository;
  }

  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.parkingRepository")
  public static void injectParkingRepository(AbstractFragment instance,
      ParkingRepository parkingRepository) {
    instance.parkingRepository = parkingRepository;
  }

  /**
   * The method and field both use the short name paymentMethodsRep. Renaming the field means
   * renaming this method and its InjectedFieldSignature string together.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.paymentMethodsRep")
  public static void injectPaymentMethodsRep(AbstractFragment instance,
      PaymentMethodsRepository paymentMethodsRep) {
    instance.paymentMethodsRep = paymentMethodsRep;
  }

  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.resourceHelper")
  public static void injectResourceHelper(AbstractFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Stores the reference it receives as is.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.secureV2Params")
  public static void injectSecureV2Params(AbstractFragment instance, SecureV2Params secureV2Params) {
    instance.secureV2Params = secureV2Params;
  }

  /**
   * The parameter is the app's SharedPreferences class, so passing an
   * android.content.SharedPreferences will not compile.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.sharedPreferences")
  public static void injectSharedPreferences(AbstractFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * None of the setters reads another field, so their relative order in injectMembers affects only
   * the order of the get calls.
   */
  @InjectedFieldSignature("group.flowbird.mpp.fragments.AbstractFragment.viewModelFactory")
  public static void injectViewModelFactory(AbstractFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
