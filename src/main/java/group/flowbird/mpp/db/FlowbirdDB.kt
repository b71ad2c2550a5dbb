/*
 * Room database for the main app data: search history, events, bookmarks, vehicles, countries,
 * payment and delivery methods, and park facilities. getFlowbirdDB builds one instance per process
 * on first use. Each area has one abstract DAO, which Room implements, and clearUserRelatedDB
 * wipes several of those tables through their DAOs.
 */
package group.flowbird.mpp.db

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import group.flowbird.mpp.db.country.dao.CountryDao
import group.flowbird.mpp.db.country.entity.CountryLocal
import group.flowbird.mpp.db.dao.BookmarkDao
import group.flowbird.mpp.db.dao.EventDao
import group.flowbird.mpp.db.dao.PaymentMethodsDao
import group.flowbird.mpp.db.dao.VehicleDao
import group.flowbird.mpp.db.entities.DeliveryMethodEntity
import group.flowbird.mpp.db.entities.HistorySearches
import group.flowbird.mpp.db.entities.PaymentMethodEntity
import group.flowbird.mpp.db.parkFacility.dao.ParkFacilityDao
import group.flowbird.mpp.db.parkFacility.entity.ParkFacilityLocal
import group.flowbird.mpp.model.pojo.bookmarks.LocalBookmark
import group.flowbird.mpp.model.pojo.events.Event
import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle

@Database(entities = [HistorySearches::class, Event::class, LocalBookmark::class, LocalVehicle::class,CountryLocal::class, PaymentMethodEntity::class, DeliveryMethodEntity::class, ParkFacilityLocal::class], exportSchema = true, version = FlowbirdDB.DB_VERSION)
abstract class FlowbirdDB: RoomDatabase() {

    // DAOs
    abstract fun reservationDao(): ReservationDao
    abstract fun countryDao(): CountryDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun eventDao(): EventDao
    abstract fun paymentMethodsDao(): PaymentMethodsDao
    abstract fun parkFacilityDao(): ParkFacilityDao

    /**
     * Calls deleteAll on five DAOs in turn. If one throws, the tables already cleared stay empty
     * and the later ones keep their rows. Event and park-facility rows are never touched here.
     */
    suspend fun clearUserRelatedDB(){
        reservationDao().deleteAll()
        bookmarkDao().deleteAll()
        vehicleDao().deleteAll()
        countryDao().deleteAll()
        paymentMethodsDao().deleteAll()
    }

    companion object {
        /**
         * Raising this number without a matching Migration sets off the destructive fallback
         * below, which drops all stored rows.
         */
        const val DB_VERSION = 9

        @Volatile
        private var INSTANCE: FlowbirdDB? = null

        fun getFlowbirdDB(application: Application): FlowbirdDB {
            // The volatile read skips the lock once the database exists. The second check inside
            // synchronized returns straight from the function when another thread finished
            // building first.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    application,
                    FlowbirdDB::class.java,
                    "flowbird_group.db")
                    .fallbackToDestructiveMigration()
                    .build()

                INSTANCE = instance
                instance
            }

        }
    }


}
