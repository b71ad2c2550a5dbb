/*
 * Fills the injectable fields of an EPurseFragment once it exists. create or the constructor
 * stores seventeen Providers. Each later injectMembers call asks every Provider for one value and
 * hands it to the fragment: first through the static helpers of the DynamicUiFragment,
 * RepositoryAbstractFragment and AbstractFragment injectors, and last through injectViewModels.
 * The Providers are the only state, so a single injector can serve many fragments one after
 * another.
 */
package group.flowbird.mpp.fragments.epurse;

import androidx.lifecycle.ViewModel;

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
import group.flowbird.mpp.fingerprint.CredentialsKeeper;
import group.flowbird.mpp.fragments.AbstractFragment_MembersInjector;
import group.flowbird.mpp.fragments.RepositoryAbstractFragment_MembersInjector;
import group.flowbird.mpp.helpers.ResourceHelper;
import group.flowbird.mpp.parking.data.repository.ParkingRepository;
import group.flowbird.mpp.psd2.models.SecureV2Params;
import group.flowbird.mpp.repository.BookMarkRepository;
import group.flowbird.mpp.repository.country.CountryRepository;
import group.flowbird.mpp.repository.parkFacility.ParkFacilityRepository;
import group.flowbird.mpp.utils.ParkFacilityProvider;
import group.flowbird.mpp.whitebranding.FontManager;
import group.flowbird.mpp.whitebranding.ui.common.fragments.DynamicUiFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger MembersInjector bound to EPurseFragment; it stores no fragment and carries nothing over
 * between injectMembers calls.
 */
@QualifierMetadata
@DaggerGenerated
public final class EPurseFragment_MembersInjector implements MembersInjector<EPurseFragment> {
    /**
     * Providers rather than instances are kept, so each injection resolves its dependency at that
     * moment. The binding's scope decides whether repeated calls return the same object.
     */
    private final Provider<BookMarkRepository> bookmarkRepositoryProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<CredentialsKeeper> credentialsKeeperProvider;
    private final Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider;
    private final Provider<FlowbirdRepository> flowbirdRepositoryProvider;
    private final Provider<FontManager> fontManagerProvider;
    private final Provider<HKRepository> hkRepositoryProvider;
    private final Provider<ParkFacilityProvider> parkFacilityProviderProvider;
    private final Provider<ParkFacilityRepository> parkFacilityRepositoryProvider;
    private final Provider<ParkingRepository> parkingRepositoryProvider;
    private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    private final Provider<ResourceHelper> resourceHelperProvider;
    private final Provider<SecureV2Params> secureV2ParamsProvider;
    /**
     * The SharedPreferences type here comes from group.flowbird.mpp.data, not from the Android
     * framework.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Its value ends up in the field set by injectModuleManager, not in one named after
     * SplitInstallManager.
     */
    private final Provider<SplitInstallManager> splitInstallManagerProvider;
    /**
     * A map keyed by ViewModel subclass whose values are Providers, so the fragment gets one
     * factory per view model class instead of ready instances.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;
    /**
     * Kept apart from viewModelsMapProvider because the factory and the map are injected by
     * separate helpers.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Takes the Providers in injection order, which is not the alphabetical field order. Adding a
     * dependency means changing this signature, create and injectMembers in step.
     */
    public EPurseFragment_MembersInjector(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SplitInstallManager> splitInstallManagerProvider, Provider<FlowbirdRepository> flowbirdRepositoryProvider, Provider<BookMarkRepository> bookmarkRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider, Provider<SecureV2Params> secureV2ParamsProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<CredentialsKeeper> credentialsKeeperProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider, Provider<ParkFacilityRepository> parkFacilityRepositoryProvider, Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkFacilityProvider> parkFacilityProviderProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
        this.fontManagerProvider = fontManagerProvider;
        this.hkRepositoryProvider = hkRepositoryProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.splitInstallManagerProvider = splitInstallManagerProvider;
        this.flowbirdRepositoryProvider = flowbirdRepositoryProvider;
        this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.flowbirdDBRepositoryProvider = flowbirdDBRepositoryProvider;
        this.secureV2ParamsProvider = secureV2ParamsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.credentialsKeeperProvider = credentialsKeeperProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
        this.parkFacilityRepositoryProvider = parkFacilityRepositoryProvider;
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.parkFacilityProviderProvider = parkFacilityProviderProvider;
        this.viewModelsMapProvider = viewModelsMapProvider;
    }

    /**
     * Only forwards its seventeen arguments to the constructor, keeping their order. Every
     * parameter has a distinct Provider type, so a misordered argument fails to compile.
     */
    public static MembersInjector<EPurseFragment> create(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SplitInstallManager> splitInstallManagerProvider, Provider<FlowbirdRepository> flowbirdRepositoryProvider, Provider<BookMarkRepository> bookmarkRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider, Provider<SecureV2Params> secureV2ParamsProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<CredentialsKeeper> credentialsKeeperProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider, Provider<ParkFacilityRepository> parkFacilityRepositoryProvider, Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkFacilityProvider> parkFacilityProviderProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {

        return new EPurseFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, flowbirdRepositoryProvider, bookmarkRepositoryProvider, sharedPreferencesProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider, credentialsKeeperProvider, countryRepositoryProvider, paymentMethodsRepositoryProvider, parkFacilityRepositoryProvider, parkingRepositoryProvider, parkFacilityProviderProvider, viewModelsMapProvider);
    }

    /**
     * The annotation records which EPurseFragment field this helper writes; assigning it directly
     * requires viewModels to be non-private.
     */
    @InjectedFieldSignature("group.flowbird.mpp.fragments.epurse.EPurseFragment.viewModels")
    public static void injectViewModels(EPurseFragment ePurseFragment, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // Any earlier map is replaced, and a null argument is stored unchanged.
        ePurseFragment.viewModels = map;
    }

    /**
     * Reads each Provider exactly once per call in a fixed order. If a get throws, the fields
     * written before it stay set and the rest are left untouched.
     */
    @Override
    public void injectMembers(EPurseFragment ePurseFragment) {
        // The font manager and the HK repository are set first, through the DynamicUiFragment and
        // RepositoryAbstractFragment helpers.
        DynamicUiFragment_MembersInjector.injectFontManager(ePurseFragment, this.fontManagerProvider.get());
        RepositoryAbstractFragment_MembersInjector.injectHkRepository(ePurseFragment, this.hkRepositoryProvider.get());
        // The next fourteen writes go through AbstractFragment_MembersInjector helpers, the same
        // ones BaseEPurseFragment_MembersInjector uses.
        AbstractFragment_MembersInjector.injectResourceHelper(ePurseFragment, this.resourceHelperProvider.get());
        AbstractFragment_MembersInjector.injectModuleManager(ePurseFragment, this.splitInstallManagerProvider.get());
        AbstractFragment_MembersInjector.injectFlowbirdRepository(ePurseFragment, this.flowbirdRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectBookmarkRepository(ePurseFragment, this.bookmarkRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectSharedPreferences(ePurseFragment, this.sharedPreferencesProvider.get());
        AbstractFragment_MembersInjector.injectFlowbirdDBRepository(ePurseFragment, this.flowbirdDBRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectSecureV2Params(ePurseFragment, this.secureV2ParamsProvider.get());
        AbstractFragment_MembersInjector.injectViewModelFactory(ePurseFragment, this.viewModelFactoryProvider.get());
        AbstractFragment_MembersInjector.injectCredentialsKeeper(ePurseFragment, this.credentialsKeeperProvider.get());
        AbstractFragment_MembersInjector.injectCountryRepository(ePurseFragment, this.countryRepositoryProvider.get());
        // The helper name is shortened to PaymentMethodsRep; it receives the value from
        // paymentMethodsRepositoryProvider.
        AbstractFragment_MembersInjector.injectPaymentMethodsRep(ePurseFragment, this.paymentMethodsRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkFacilityRepository(ePurseFragment, this.parkFacilityRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkingRepository(ePurseFragment, this.parkingRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkFacilityProvider(ePurseFragment, this.parkFacilityProviderProvider.get());
        // The fragment's own field is written last, after all sixteen values handed to other
        // injectors' helpers.
        injectViewModels(ePurseFragment, this.viewModelsMapProvider.get());
    }
}
