/*
 * Room database implementation driven by the TABLES list: creating, dropping, clearing, validating
 * and tracking tables all loop over its rows. createOpenHelper wires a RoomOpenHelper delegate
 * that builds the tables on first creation. On open, the delegate records the database and starts
 * invalidation tracking before user callbacks run. Each DAO getter creates its implementation on
 * first use and caches it for the life of the database object.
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

import group.flowbird.mpp.db.country.dao.CountryDao;
import group.flowbird.mpp.db.country.dao.CountryDao_Impl;
import group.flowbird.mpp.db.dao.BookmarkDao;
import group.flowbird.mpp.db.dao.BookmarkDao_Impl;
import group.flowbird.mpp.db.dao.EventDao;
import group.flowbird.mpp.db.dao.EventDao_Impl;
import group.flowbird.mpp.db.dao.PaymentMethodsDao;
import group.flowbird.mpp.db.dao.PaymentMethodsDao_Impl;
import group.flowbird.mpp.db.dao.VehicleDao;
import group.flowbird.mpp.db.dao.VehicleDao_Impl;
import group.flowbird.mpp.db.parkFacility.dao.ParkFacilityDao;
import group.flowbird.mpp.db.parkFacility.dao.ParkFacilityDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape of Room's generated implementation of FlowbirdDB. Each table and
 * its columns are listed once in TABLES; the SQL and the schema check are made from that list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowbirdDB_Impl extends FlowbirdDB {
  /**
   * Table name, then per column: name, SQL type, NOT NULL ("1" or "0"), primary key position.
   */
  private static final String[][] TABLES = {
      {"history_searches", "id", "INTEGER", "1", "1", "query", "TEXT", "1", "0", "timestamp", "INTEGER", "1", "0"},
      {"events", "id", "TEXT", "1", "1", "json", "TEXT", "1", "0"},
      {"bookmarks", "id", "TEXT", "1", "1", "login", "TEXT", "1", "0", "json", "TEXT", "1", "0"},
      {"vehicles", "order", "INTEGER", "0", "0", "id", "INTEGER", "1", "1", "label", "TEXT", "0", "0",
          "plate", "TEXT", "0", "0", "countryPlate", "TEXT", "0", "0", "regionPlate", "TEXT", "0", "0",
          "category", "TEXT", "0", "0", "isDefault", "INTEGER", "1", "0", "isFavorite", "INTEGER", "1", "0",
          "isExternalTicketNotification", "INTEGER", "1", "0", "isFleetVehicle", "INTEGER", "0", "0",
          "isLPREnabled", "INTEGER", "1", "0"},
      {"countries", "code", "TEXT", "1", "1", "json", "TEXT", "1", "0", "updated", "INTEGER", "1", "0"},
      {"payment_methods", "uid", "TEXT", "1", "1", "login", "TEXT", "1", "0", "json", "TEXT", "1", "0"},
      {"delivery_methods", "id", "TEXT", "1", "1", "json", "TEXT", "1", "0"},
      {"park_facilities", "id", "TEXT", "1", "1", "json", "TEXT", "1", "0"},
      {"reservations", "id", "TEXT", "1", "1", "json", "TEXT", "1", "0"}
  };

  // Stored in room_master_table on creation and handed to RoomOpenHelper, which compares it with
  // the stored value when an existing file is opened.
  private static final String IDENTITY_HASH = "f1b0d7c2a4e94b6d8a3c5e7f9b1d2c40";

  // Each DAO field starts null, is filled by the first call to its getter and reused after that;
  // volatile makes the filled value visible to threads that read it outside the lock.
  private volatile ReservationDao _reservationDao;

  private volatile CountryDao _countryDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile VehicleDao _vehicleDao;

  private volatile EventDao _eventDao;

  private volatile PaymentMethodsDao _paymentMethodsDao;

  private volatile ParkFacilityDao _parkFacilityDao;

  // Columns are read four entries at a time from index 1, so a row's length minus one must be a
  // multiple of four. Every name is quoted with backticks, which lets a reserved word such as
  // order serve as a column name. Example: the events row yields CREATE TABLE IF NOT EXISTS
  // `events` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`)).
  private static String createTableSql(String[] table) {
    final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + table[0] + "` (");
    String primaryKey = null;
    for (int i = 1; i < table.length; i += 4) {
      sql.append('`').append(table[i]).append("` ").append(table[i + 1]);
      if ("1".equals(table[i + 2])) sql.append(" NOT NULL");
      // A key position of "1" marks the key column; only one name is kept, so each row needs
      // exactly one such column.
      if ("1".equals(table[i + 3])) primaryKey = table[i];
      sql.append(", ");
    }
    // Every column already ended with a comma and space, which the key clause completes, so no
    // trailing separator needs trimming.
    return sql.append("PRIMARY KEY(`").append(primaryKey).append("`))").toString();
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version, together with the hashes passed below, lets RoomOpenHelper choose
    // between creating, migrating and validating the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(DB_VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
          db.execSQL(createTableSql(table));
        }
        // INSERT OR REPLACE under a fixed id keeps a single row holding the identity hash, for
        // later opens to check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in TABLES order, and only then is each registered callback told of
        // the destructive migration.
        for (String[] table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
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
        // mDatabase is set before the invalidation tracker is initialised and before user
        // callbacks run, so both work on the opened database.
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
        // Room's helper removes the triggers that keep FTS tables in sync, before any migration
        // runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Each table found on the device must have exactly the columns listed in TABLES.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected TableInfo is built from the row, with the key position parsed as an int
        // ("1" becomes 1, "0" becomes 0) and with no foreign keys or indices. It is compared with
        // what TableInfo.read finds on disk. The first mismatch returns a failure naming the
        // table, the expected shape and the found shape, and later tables are not inspected.
        for (String[] table : TABLES) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
          for (int i = 1; i < table.length; i += 4) {
            _columns.put(table[i], new TableInfo.Column(table[i], table[i + 1], "1".equals(table[i + 2]),
                Integer.parseInt(table[i + 3]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          final TableInfo _info = new TableInfo(table[0], _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, table[0]);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table[0] + ".\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, "0b6c2e9f8d4a4f1e9c7b5a3d1e0f2a6b");
    // The helper comes from the factory in the configuration, under the configured file name, with
    // the RoomOpenHelper above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names are copied in TABLES order; the tracker watches these tables and has no shadow or view
    // tables to map.
    final String[] _tableNames = new String[TABLES.length];
    for (int i = 0; i < TABLES.length; i++) {
      _tableNames[i] = TABLES[i][0];
    }
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so an exception part way through leaves every table as
      // it was.
      super.beginTransaction();
      for (String[] table : TABLES) {
        _db.execSQL("DELETE FROM `" + table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // This runs whether or not the deletes succeeded. The checkpoint moves write-ahead log
      // contents into the main file. VACUUM, which SQLite rejects inside a transaction, runs only
      // when no outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, so none of them declares a required type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReservationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CountryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VehicleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaymentMethodsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ParkFacilityDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations: this and getAutoMigrations return new, empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ReservationDao reservationDao() {
    // Double-checked locking: the unlocked read skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads that both saw null from building two instances; the
    // other getters repeat this pattern.
    if (_reservationDao == null) {
      synchronized (this) {
        if (_reservationDao == null) _reservationDao = new ReservationDao_Impl(this);
      }
    }
    return _reservationDao;
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao == null) {
      synchronized (this) {
        if (_countryDao == null) _countryDao = new CountryDao_Impl(this);
      }
    }
    return _countryDao;
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao == null) {
      synchronized (this) {
        if (_bookmarkDao == null) _bookmarkDao = new BookmarkDao_Impl(this);
      }
    }
    return _bookmarkDao;
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao == null) {
      synchronized (this) {
        if (_vehicleDao == null) _vehicleDao = new VehicleDao_Impl(this);
      }
    }
    return _vehicleDao;
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao == null) {
      synchronized (this) {
        if (_eventDao == null) _eventDao = new EventDao_Impl(this);
      }
    }
    return _eventDao;
  }

  @Override
  public PaymentMethodsDao paymentMethodsDao() {
    if (_paymentMethodsDao == null) {
      synchronized (this) {
        if (_paymentMethodsDao == null) _paymentMethodsDao = new PaymentMethodsDao_Impl(this);
      }
    }
    return _paymentMethodsDao;
  }

  @Override
  public ParkFacilityDao parkFacilityDao() {
    if (_parkFacilityDao == null) {
      synchronized (this) {
        if (_parkFacilityDao == null) _parkFacilityDao = new ParkFacilityDao_Impl(this);
      }
    }
    return _parkFacilityDao;
  }
}
