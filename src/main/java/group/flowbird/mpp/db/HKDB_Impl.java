/*
 * Implements the HKDB Room database over two tables, hk_poses and hk_districts. createOpenHelper
 * hands Room a delegate that creates, drops and validates these tables, and it records the
 * identity hash that is checked on open. The invalidation tracker watches the same two tables.
 * clearAllTables empties both and then compacts the file, and hkDao lazily builds one shared DAO
 * bound to this database.
 */
package group.flowbird.mpp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HKDB_Impl extends HKDB {
  // volatile, so the double-checked read in hkDao sees a fully constructed DAO published by
  // another thread.
  private volatile HKDao_Impl _hkDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the Delegate is the schema version. The first string after the delegate must
    // equal the hash inserted into room_master_table in createAllTables, or opening a database
    // created by this code will not match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column order and types here must agree with the expected TableInfo in
        // onValidateSchema; any change to one needs the same change to the other, or validation
        // fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hk_poses` (`id` TEXT NOT NULL, `parkFacilityId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `cwoSpaceId` TEXT NOT NULL, `parkingZoneId` TEXT NOT NULL, `vehicleType` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hk_districts` (`zoneNumber` TEXT NOT NULL, `parkZoneCenterLatitude` REAL NOT NULL, `parkZoneCenterLongitude` REAL NOT NULL, `name` TEXT NOT NULL, `chineseName` TEXT NOT NULL, PRIMARY KEY(`zoneNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 keeps a single identity row, so recreating
        // tables overwrites it instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e10000db4b90dfcabea3454e67c07b4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // replaces its hash row afterwards.
        db.execSQL("DROP TABLE IF EXISTS `hk_poses`");
        db.execSQL("DROP TABLE IF EXISTS `hk_districts`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened database and starts the invalidation tracker before user callbacks
        // run, so a callback that queries already goes through a tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before any migration step; with no FTS tables in this schema it
        // finds none to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Initial capacity 8 matches the eight columns. Each Column gives the name, the type,
        // notNull true, and the primary key position, which is 1 for id and 0 for every other
        // column, with no default value.
        final HashMap<String, TableInfo.Column> _columnsHkPoses = new HashMap<String, TableInfo.Column>(8);
        _columnsHkPoses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("parkFacilityId", new TableInfo.Column("parkFacilityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("cwoSpaceId", new TableInfo.Column("cwoSpaceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("parkingZoneId", new TableInfo.Column("parkingZoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkPoses.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHkPoses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHkPoses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHkPoses = new TableInfo("hk_poses", _columnsHkPoses, _foreignKeysHkPoses, _indicesHkPoses);
        final TableInfo _existingHkPoses = TableInfo.read(db, "hk_poses");
        // Returns at the first mismatch, so a broken hk_poses hides any problem in hk_districts
        // until the first is fixed; the message prints both the expected and the found table
        // layout.
        if (!_infoHkPoses.equals(_existingHkPoses)) {
          return new RoomOpenHelper.ValidationResult(false, "hk_poses(group.flowbird.mpp.db.HKPos).\n"
                  + " Expected:\n" + _infoHkPoses + "\n"
                  + " Found:\n" + _existingHkPoses);
        }
        // Same pattern for the five district columns, with zoneNumber as the only primary key
        // column at position 1.
        final HashMap<String, TableInfo.Column> _columnsHkDistricts = new HashMap<String, TableInfo.Column>(5);
        _columnsHkDistricts.put("zoneNumber", new TableInfo.Column("zoneNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkDistricts.put("parkZoneCenterLatitude", new TableInfo.Column("parkZoneCenterLatitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkDistricts.put("parkZoneCenterLongitude", new TableInfo.Column("parkZoneCenterLongitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkDistricts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHkDistricts.put("chineseName", new TableInfo.Column("chineseName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHkDistricts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHkDistricts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHkDistricts = new TableInfo("hk_districts", _columnsHkDistricts, _foreignKeysHkDistricts, _indicesHkDistricts);
        final TableInfo _existingHkDistricts = TableInfo.read(db, "hk_districts");
        if (!_infoHkDistricts.equals(_existingHkDistricts)) {
          return new RoomOpenHelper.ValidationResult(false, "hk_districts(group.flowbird.mpp.db.HKZone).\n"
                  + " Expected:\n" + _infoHkDistricts + "\n"
                  + " Found:\n" + _existingHkDistricts);
        }
        // Reached only when both tables match exactly, including their empty foreign key and index
        // sets.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6e10000db4b90dfcabea3454e67c07b4", "5b83a53946d25504c79572369f6f2347");
    // The file name comes from the Room configuration, and the callback built above drives
    // creation, migration and validation through the helper factory chosen there.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists both tables so observers of either are notified on writes; the empty maps mean there
    // are no FTS shadow tables or views to follow.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hk_poses","hk_districts");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, since the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hk_poses`");
      _db.execSQL("DELETE FROM `hk_districts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws. The FULL checkpoint moves WAL content into the main file
      // before VACUUM shrinks it, and the cursor is closed at once because only the side effect
      // matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this is called within an outer
      // transaction, endTransaction leaves it open and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room reads this map to check that every type converter the DAO needs has been supplied.
    _typeConvertersMap.put(HKDao.class, HKDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because this database declares no auto migrations, matching the empty list returned
    // below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HKDao hkDao() {
    // A fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating their own HKDao_Impl.
    if (_hkDao != null) {
      return _hkDao;
    } else {
      synchronized(this) {
        if(_hkDao == null) {
          _hkDao = new HKDao_Impl(this);
        }
        return _hkDao;
      }
    }
  }
}
