/*
 * Separate Room database, stored in the file hk.db, that holds the HK point-of-sale and district
 * tables. The table names are constants here, so the HKDao queries and the entity annotations use
 * the same strings. Converters is registered so that List<String> fields can be stored as JSON.
 */
package group.flowbird.mpp.db

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [HKPos::class,
                      HKZone::class], version = HKDB.DB_VERSION)
@TypeConverters(Converters::class)
abstract class HKDB: RoomDatabase() {

    // DAOs
    abstract fun hkDao(): HKDao

    companion object {
        const val DB_VERSION = 1
        const val DISTRICT_ENTITIES = "hk_districts"
        const val POS_ENTITIES = "hk_poses"

        @Volatile
        private var INSTANCE: HKDB? = null

        fun getHKDB(application: Application): HKDB {
            // The lock re-reads INSTANCE, so two threads that both pass the first null check still
            // end up sharing one built database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    application,
                    HKDB::class.java,
                    "hk.db")
                    .build()

                INSTANCE = instance
                instance
            }
        }

        /**
         * Migration to a DB version
         */
        private val MIGRATION_1_TO_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
    }


}
