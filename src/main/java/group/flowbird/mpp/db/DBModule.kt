/*
 * Dagger module that provides app-wide singletons. Both Room databases are built from the
 * Application, and the HK DAO comes from HKDB and is handed to HKRepository. FlowbirdDBRepository
 * wraps the whole FlowbirdDB.
 */
package group.flowbird.mpp.db

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DBModule {

    @Provides
    @Singleton
    fun provideFlowbirdDB(application: Application): FlowbirdDB {
        return FlowbirdDB.getFlowbirdDB(application)
    }

    @Provides
    @Singleton
    fun provideHKDB(application: Application): HKDB {
        return HKDB.getHKDB(application)
    }

    @Provides
    @Singleton
    fun provideHKDao(hkDB: HKDB): HKDao {
        return hkDB.hkDao()
    }

    @Provides
    @Singleton
    fun provideHKRepository(hkDao: HKDao): HKRepository {
        return HKRepository(hkDao)
    }

    @Provides
    @Singleton
    fun provideRepository(flowbirdDB: FlowbirdDB): FlowbirdDBRepository{
        return FlowbirdDBRepository(flowbirdDB)
    }
}
