/*
 * Supplies one EPurseRepository per component. It is wired with the ApiInterface from
 * NetworkModule and the SecureV2Params that Dagger resolves from the graph. Because of the
 * Singleton scope, every consumer shares that single repository instance.
 */
package group.flowbird.mpp.epurse.di

import dagger.Module
import dagger.Provides
import group.flowbird.mpp.epurse.ApiInterface
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.psd2.models.SecureV2Params
import javax.inject.Singleton

@Module
internal class RepositoryModule {

    @Provides
    @Singleton
    fun provideEPurseRepository(api: ApiInterface, secureV2Params: SecureV2Params): EPurseRepository =
        EPurseRepository(
            api,
            secureV2Params,
        )
}
