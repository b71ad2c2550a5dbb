/*
 * Provides the single app-wide instances of the dependency graph. Most are built from the
 * Application. The database-backed repositories take their DAO from the injected FlowbirdDB. The
 * country and park-facility repositories also take the AccountRepository held by the
 * FlowbirdRepository singleton, so every screen sees one shared account state. The HTTP client is
 * read from the Rest object only after Rest.init has run, and the view model factory receives the
 * graph's map of view model providers.
 */
package group.flowbird.mpp.di

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import dagger.Module
import dagger.Provides
import group.flowbird.mpp.ApplicationParkeon
import group.flowbird.mpp.analytics.FATrackManager
import group.flowbird.mpp.analytics.GATrackManager
import group.flowbird.mpp.data.SharedPreferences
import group.flowbird.mpp.db.FlowbirdDB
import group.flowbird.mpp.db.PaymentMethodsRepository
import group.flowbird.mpp.fingerprint.CredentialsKeeper
import group.flowbird.mpp.helpers.ResourceHelper
import group.flowbird.mpp.parking.data.repository.ParkingRepository
import group.flowbird.mpp.psd2.models.SecureV2Params
import group.flowbird.mpp.repository.BookMarkRepository
import group.flowbird.mpp.repository.country.CountryRepository
import group.flowbird.mpp.repository.parkFacility.ParkFacilityRepository
import group.flowbird.mpp.rest.Rest
import group.flowbird.mpp.translation.SharedPreferencesManager
import group.flowbird.mpp.utils.ParkFacilityProvider
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The app-wide objects of the graph, one per application.
 */
@Module
class FlowbirdModule {

    /**
     * FlowbirdRepository creates its own AccountRepository and AppStateRepository, so, as a
     * singleton, it is the only holder of those two. Other providers reach the account through it
     * instead of creating another.
     */
    @Provides
    @Singleton
    fun provideFlowbirdRepository(): FlowbirdRepository = FlowbirdRepository(AccountRepository(), AppStateRepository())

    /**
     * The cast throws ClassCastException if the bound Application is not an ApplicationParkeon.
     */
    @Provides
    @Singleton
    fun provideResourceHelper(application: Application): ResourceHelper = ResourceHelper(application as ApplicationParkeon)

    @Provides
    @Singleton
    fun provideGATrackManager(application: Application): GATrackManager = GATrackManager(application)

    @Provides
    @Singleton
    fun provideFATrackManager(application: Application): FATrackManager = FATrackManager(application)

    @Provides
    @Singleton
    fun provideParkFacilityProvider(application: Application): ParkFacilityProvider = ParkFacilityProvider(application)

    @Provides
    @Singleton
    fun provideSecureV2Params(application: Application): SecureV2Params = SecureV2Params(application)

    @Provides
    @Singleton
    fun provideSplitInstallManager(application: Application): SplitInstallManager = SplitInstallManagerFactory.create(application)

    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences = SharedPreferences(application)

    /**
     * This instance comes from SharedPreferencesManager's own getInstance; it is not built here.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesManager(application: Application): SharedPreferencesManager =
        SharedPreferencesManager.getInstance(application)

    @Provides
    @Singleton
    fun provideCredentialsKeeper(application: Application): CredentialsKeeper = CredentialsKeeper(application)

    @Provides
    @Singleton
    fun provideBookMarkRepository(flowbirdDB: FlowbirdDB): BookMarkRepository = BookMarkRepository(flowbirdDB.bookmarkDao())

    /**
     * Passes the account held by the FlowbirdRepository singleton, so country data and the other
     * repositories share one account.
     */
    @Provides
    @Singleton
    fun provideCountryRepository(flowbirdDB: FlowbirdDB, flowbirdRepository: FlowbirdRepository): CountryRepository =
        CountryRepository(flowbirdDB.countryDao(), flowbirdRepository.accountRepository)

    @Provides
    @Singleton
    fun providePaymentMethodsRepository(flowbirdDB: FlowbirdDB): PaymentMethodsRepository =
        PaymentMethodsRepository(flowbirdDB.paymentMethodsDao())

    /**
     * Like the country repository, it shares the single AccountRepository instead of receiving a
     * new one.
     */
    @Provides
    @Singleton
    fun provideParkFacilityRepository(flowbirdDB: FlowbirdDB, flowbirdRepository: FlowbirdRepository): ParkFacilityRepository =
        ParkFacilityRepository(flowbirdDB.parkFacilityDao(), flowbirdRepository.accountRepository)

    /**
     * Receives the Rest object itself rather than an injected client.
     */
    @Provides
    @Singleton
    fun provideParkingRepository(): ParkingRepository = ParkingRepository(Rest)

    /**
     * The back end's client, its address read from the resources first.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(application: Application, credentialsKeeper: CredentialsKeeper): OkHttpClient {
        // Rest has to be set up with the application and the stored credentials before its
        // okHttpClient is read. As a singleton provider, this runs once per component.
        Rest.init(application, credentialsKeeper)
        return Rest.okHttpClient
    }

    @Provides
    @Singleton
    fun provideViewModelFactory(viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelFactory =
        ViewModelFactory(viewModels)
}
