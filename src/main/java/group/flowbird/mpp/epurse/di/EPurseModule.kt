/*
 * Exposes the EPurse instance under the EPurseFeature type as one singleton for the component.
 */
package group.flowbird.mpp.epurse.di

import dagger.Module
import dagger.Provides
import group.flowbird.mpp.epurse.EPurse
import group.flowbird.mpp.features.ePurse.EPurseFeature
import javax.inject.Singleton

@Module
internal class EPurseModule {

    @Provides
    @Singleton
    fun provideEPurse(ePurse: EPurse): EPurseFeature = ePurse

}
