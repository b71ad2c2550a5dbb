/*
 * Dagger module for the transit settings store: every request for ISharedPreferencesTransit gets a
 * SharedPreferencesTransit built from the application.
 */
package group.flowbird.transit.di

import android.app.Application
import dagger.Module
import dagger.Provides
import group.flowbird.transit.utils.ISharedPreferencesTransit
import group.flowbird.transit.utils.SharedPreferencesTransit
import javax.inject.Singleton

@Module
class TransitUtilModule {

    /**
     * One instance per scoped component, so all injected callers share the same preferences
     * object.
     */
    @Singleton
    @Provides
    fun provideSharedPreferencesTransit(application: Application): ISharedPreferencesTransit =
        SharedPreferencesTransit(application)
}
