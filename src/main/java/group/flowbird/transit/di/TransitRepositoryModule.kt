/*
 * Provides the transit layer's singletons through Dagger, built on top of the included database
 * and utility modules. An Easytick configuration is assembled from string resources and the device
 * language and wrapped in an EasytickProxy. That proxy backs the ticketing connection, which is
 * paired with a database driver to form the shared UI object. MediaHandler is then built from that
 * UI, the transit preferences and a GenerateMediaId.
 */
package group.flowbird.transit.di

import android.app.Application
import dagger.Module
import dagger.Provides
import database.DriverFactory
import easytick.TicketingConnectionInvoke
import easytick.UI
import group.flowbird.easytick.sdk.EasytickProxy
import group.flowbird.easytick.sdk.config.EasytickConfiguration
import group.flowbird.easytick.storagemanager.StorageManagerFactory
import group.flowbird.mpp.R
import group.flowbird.transit.media.GenerateMediaId
import group.flowbird.transit.media.MediaHandler
import group.flowbird.transit.ticketingsdk.TicketingConnectionImpl
import group.flowbird.transit.utils.ISharedPreferencesTransit
import java.util.Locale
import javax.inject.Singleton

@Module(
    includes = [TransitDBModule::class, TransitUtilModule::class]
)
class TransitRepositoryModule {

    @Singleton
    @Provides
    fun provideEasytickProxyForGenerate(application: Application): EasytickProxy {
        // Every connection setting is read from the application's string resources, so each
        // build's resources decide the server reached.
        val builder = EasytickConfiguration.Builder().apply {
            scheme(application.applicationContext.getString(R.string.easytickScheme))
            host(application.applicationContext.getString(R.string.easytickHost))
            port(application.applicationContext.getString(R.string.easytickPort))
            operatorId(application.applicationContext.getString(R.string.easytickOperatorId))
            setNetworkCode(application.applicationContext.getString(R.string.easytickNetworkCode))
            // The language is read once, when the singleton is first provided; a later locale
            // change is not reflected.
            language(Locale.getDefault().language)
            storageType(StorageManagerFactory.StorageType.DATABASE)
            setDisableCertVerification(false)
            setHttpLogEnabled(true)
        }
        with(builder) {
            application.applicationContext.also { context ->
                val apiKey = context.getString(R.string.easytick_CLIENT_ID_KEY)
                val apiSecret = context.getString(R.string.easytick_SECRET_KEY)
                // Credentials are applied only when both strings are non-empty; if either is
                // empty, the configuration is created without calling apiKey.
                if (apiKey.isNotEmpty() && apiSecret.isNotEmpty()) {
                    apiKey(apiKey, apiSecret)
                }
            }
        }
        // builder.create() runs after the credential step, so the key and secret, when set, are
        // part of the proxy's configuration.
        return EasytickProxy(
            context = application.applicationContext,
            builder.create()
        )
    }

    @Singleton
    @Provides
    fun provideGenerateMediaId(application: Application) =
        GenerateMediaId(application.applicationContext)

    /**
     * The proxy parameter of type UI is the singleton from provideTicketingSdkConnection, so the
     * media handler shares the same connection and driver.
     */
    @Singleton
    @Provides
    fun provideMediaHandler(
        application: Application,
        preferences: ISharedPreferencesTransit,
        generateMediaId: GenerateMediaId,
        proxy: UI
    ): MediaHandler {
        return MediaHandler(application, preferences, generateMediaId, proxy)
    }

    /**
     * Exposes the ticketing connection at application level
     */
    @Singleton
    @Provides
    fun provideTicketingSdkConnection(application: Application, easytickProxy: EasytickProxy): UI {
        // The driver is created here, and because the provider is a singleton this happens once
        // per component.
        return TicketingConnectionInvoke(
            TicketingConnectionImpl(easytickProxy = easytickProxy),
            DriverFactory(application)
                .createDriver()
        )
    }
}
