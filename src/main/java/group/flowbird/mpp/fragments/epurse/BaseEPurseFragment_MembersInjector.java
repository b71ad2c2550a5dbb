/*
 * Sets the dependency fields of a BaseEPurseFragment instance. A caller builds the injector once
 * through create or the constructor, which store seventeen Providers, and then calls injectMembers
 * for each fragment. injectMembers asks every Provider for one value and writes it into the
 * fragment. Most values go through static helpers of the DynamicUiFragment,
 * RepositoryAbstractFragment and AbstractFragment injectors, and the last goes through
 * injectViewModels for the fragment's own map of view model providers. The stored Providers are
 * the only state this class keeps.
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
 * Dagger MembersInjector for BaseEPurseFragment; it keeps no fragment reference, so one instance
 * can fill any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseEPurseFragment_MembersInjector implements MembersInjector<BaseEPurseFragment> {
    /**
     * Each field holds a Provider, not a value, so every dependency is looked up again on each
     * injectMembers call. Whether that yields a fresh or a shared object depends on the scope of
     * the binding.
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
     * This is the app's own group.flowbird.mpp.data.SharedPreferences type, not Android's.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Supplies the value written through injectModuleManager, so a search for a module manager
     * field will not turn up this name.
     */
    private final Provider<SplitInstallManager> splitInstallManagerProvider;
    /**
     * Yields a map from ViewModel classes to Providers of ViewModel, so the fragment receives one
     * factory per class rather than built view models.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Parameters arrive in the order injectMembers uses them, which differs from the field order.
     * A new dependency must be added to this constructor, create and injectMembers together.
     */
    public BaseEPurseFragment_MembersInjector(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SplitInstallManager> splitInstallManagerProvider, Provider<FlowbirdRepository> flowbirdRepositoryProvider, Provider<BookMarkRepository> bookmarkRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider, Provider<SecureV2Params> secureV2ParamsProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<CredentialsKeeper> credentialsKeeperProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider, Provider<ParkFacilityRepository> parkFacilityRepositoryProvider, Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkFacilityProvider> parkFacilityProviderProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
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
     * Static factory that only forwards its seventeen arguments, in the same order, to the
     * constructor and returns the result as a MembersInjector.
     */
    public static MembersInjector<BaseEPurseFragment> create(Provider<FontManager> fontManagerProvider, Provider<HKRepository> hkRepositoryProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<SplitInstallManager> splitInstallManagerProvider, Provider<FlowbirdRepository> flowbirdRepositoryProvider, Provider<BookMarkRepository> bookmarkRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FlowbirdDBRepository> flowbirdDBRepositoryProvider, Provider<SecureV2Params> secureV2ParamsProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<CredentialsKeeper> credentialsKeeperProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider, Provider<ParkFacilityRepository> parkFacilityRepositoryProvider, Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkFacilityProvider> parkFacilityProviderProvider, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
        return new BaseEPurseFragment_MembersInjector(fontManagerProvider, hkRepositoryProvider, resourceHelperProvider, splitInstallManagerProvider, flowbirdRepositoryProvider, bookmarkRepositoryProvider, sharedPreferencesProvider, flowbirdDBRepositoryProvider, secureV2ParamsProvider, viewModelFactoryProvider, credentialsKeeperProvider, countryRepositoryProvider, paymentMethodsRepositoryProvider, parkFacilityRepositoryProvider, parkingRepositoryProvider, parkFacilityProviderProvider, viewModelsMapProvider);
    }

    /**
     * The annotation names the fragment field this helper writes; the direct assignment requires
     * viewModels to be reachable from this package.
     */
    @InjectedFieldSignature("group.flowbird.mpp.fragments.epurse.BaseEPurseFragment.viewModels")
    public static void injectViewModels(BaseEPurseFragment baseEPurseFragment, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        // Overwrites any earlier map, and a null map is stored as given.
        baseEPurseFragment.viewModels = map;
    }

    /**
     * Calls get on each Provider once per call and passes the result straight into the fragment.
     * If a Provider throws, the fields before it stay set and the ones after it stay unset.
     */
    @Override
    public void injectMembers(BaseEPurseFragment baseEPurseFragment) {
        // Fields reached through the DynamicUiFragment and RepositoryAbstractFragment helpers are
        // set first, then the fourteen handled by AbstractFragment helpers, then the fragment's
        // own map.
        DynamicUiFragment_MembersInjector.injectFontManager(baseEPurseFragment, this.fontManagerProvider.get());
        RepositoryAbstractFragment_MembersInjector.injectHkRepository(baseEPurseFragment, this.hkRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectResourceHelper(baseEPurseFragment, this.resourceHelperProvider.get());
        AbstractFragment_MembersInjector.injectModuleManager(baseEPurseFragment, this.splitInstallManagerProvider.get());
        AbstractFragment_MembersInjector.injectFlowbirdRepository(baseEPurseFragment, this.flowbirdRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectBookmarkRepository(baseEPurseFragment, this.bookmarkRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectSharedPreferences(baseEPurseFragment, this.sharedPreferencesProvider.get());
        AbstractFragment_MembersInjector.injectFlowbirdDBRepository(baseEPurseFragment, this.flowbirdDBRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectSecureV2Params(baseEPurseFragment, this.secureV2ParamsProvider.get());
        // The factory injected here and the map injected at the end come from different Providers,
        // so each can be bound on its own.
        AbstractFragment_MembersInjector.injectViewModelFactory(baseEPurseFragment, this.viewModelFactoryProvider.get());
        AbstractFragment_MembersInjector.injectCredentialsKeeper(baseEPurseFragment, this.credentialsKeeperProvider.get());
        AbstractFragment_MembersInjector.injectCountryRepository(baseEPurseFragment, this.countryRepositoryProvider.get());
        // The helper name is shortened to PaymentMethodsRep, while the Provider is
        // paymentMethodsRepositoryProvider.
        AbstractFragment_MembersInjector.injectPaymentMethodsRep(baseEPurseFragment, this.paymentMethodsRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkFacilityRepository(baseEPurseFragment, this.parkFacilityRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkingRepository(baseEPurseFragment, this.parkingRepositoryProvider.get());
        AbstractFragment_MembersInjector.injectParkFacilityProvider(baseEPurseFragment, this.parkFacilityProviderProvider.get());
        // Runs last and is the only write done through this class's own helper; the other sixteen
        // go through helpers of other injectors.
        injectViewModels(baseEPurseFragment, this.viewModelsMapProvider.get());
    }
}
