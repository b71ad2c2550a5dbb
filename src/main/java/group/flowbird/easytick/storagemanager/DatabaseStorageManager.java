/*
 * Keeps data blocks and cached answers in two tables of one SQLite file, opened through
 * SQLiteOpenHelper, which creates the tables on first use. Both tables use storage_key as the
 * primary key, so storing under an existing key replaces the row. Every block read goes through
 * query. The filtered lookups all build on fetchBy, which adds one IN clause for each non-null
 * list of types, operator ids or categories.
 */
package group.flowbird.easytick.storagemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import group.flowbird.easytick.storagemanager.room_database.CachedData;

import java.util.ArrayList;
import java.util.List;

/**
 * StorageManager on an SQLite database of the app: one table of data blocks, one of cached answers.
 */
class DatabaseStorageManager extends SQLiteOpenHelper implements StorageManager {
    private static final String BLOCKS = "data_blocks";
    private static final String CACHE = "cached_data";

    DatabaseStorageManager(Context context) {
        // Schema version 1. onCreate runs only when easytick_storage.db does not exist yet.
        super(context, "easytick_storage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + BLOCKS + " (storage_key TEXT PRIMARY KEY, id TEXT, type TEXT, category TEXT, operator_id TEXT, data TEXT)");
        db.execSQL("CREATE TABLE " + CACHE + " (storage_key TEXT PRIMARY KEY, data TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public String store(String data, String key, String id, String type, String category, String operatorId) {
        ContentValues values = new ContentValues();
        values.put("storage_key", key);
        values.put("id", id);
        values.put("type", type);
        values.put("category", category);
        values.put("operator_id", operatorId);
        values.put("data", data);
        // CONFLICT_REPLACE removes any row with the same storage_key and inserts this one, so
        // every column is replaced, not only data. The key passed in is returned unchanged.
        getWritableDatabase().insertWithOnConflict(BLOCKS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return key;
    }

    @Override
    public void update(String key, String data) {
        ContentValues values = new ContentValues();
        values.put("data", data);
        // Only the data column changes. A key with no row updates nothing and raises no error.
        getWritableDatabase().update(BLOCKS, values, "storage_key = ?", new String[]{key});
    }

    @Override
    public void delete(String key) {
        getWritableDatabase().delete(BLOCKS, "storage_key = ?", new String[]{key});
    }

    @Override
    public StoredObject fetch(String key) {
        StoredObject[] found = query("storage_key = ?", new String[]{key});
        return found.length > 0 ? found[0] : null;
    }

    @Override
    public StoredObject[] fetchAll() {
        return query(null, null);
    }

    @Override
    public StoredObject[] fetchBy(String[] types, String[] operatorIds, String[] categories) {
        // Starting with "1 = 1" gives every appended AND a clause to follow, so with all three
        // lists null the query returns every block.
        StringBuilder where = new StringBuilder("1 = 1");
        List<String> args = new ArrayList<>();
        addIn(where, args, "type", types);
        addIn(where, args, "operator_id", operatorIds);
        addIn(where, args, "category", categories);
        return query(where.toString(), args.toArray(new String[0]));
    }

    @Override
    public StoredObject[] fetchByOperatorId(String operatorId) {
        return fetchBy(null, new String[]{operatorId}, null);
    }

    @Override
    public StoredObject[] fetchByOperatorIdAndByType(String operatorId, String type) {
        // A null operator id or type drops that filter rather than matching nothing. For example,
        // (op, null) gives all of op's blocks.
        return fetchBy(type == null ? null : new String[]{type}, operatorId == null ? null : new String[]{operatorId}, null);
    }

    @Override
    public StoredObject[] fetchByType(String... types) {
        return fetchBy(types, null, null);
    }

    @Override
    public void putCachedData(CachedData cachedData) {
        ContentValues values = new ContentValues();
        values.put("storage_key", cachedData.getKey());
        values.put("data", cachedData.getData());
        values.put("timestamp", cachedData.getTimestamp());
        getWritableDatabase().insertWithOnConflict(CACHE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public CachedData fetchCachedData(String key) {
        try (Cursor c = getReadableDatabase().query(CACHE, null, "storage_key = ?", new String[]{key}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            // Positions 0, 1 and 2 follow the column order set in onCreate (key, data, timestamp),
            // because the query asks for all columns.
            return new CachedData(c.getString(0), c.getString(1), c.getLong(2));
        }
    }

    private static void addIn(StringBuilder where, List<String> args, String column, String[] values) {
        // A null list adds no condition. For types {A, B} this appends " AND type IN (?, ?)" and
        // adds A and B to args in the same order, which keeps placeholders and bound values
        // aligned.
        if (values == null) return;
        where.append(" AND ").append(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args.add(values[i]);
        }
        where.append(")");
    }

    private StoredObject[] query(String where, String[] args) {
        List<StoredObject> result = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(BLOCKS,
                new String[]{"storage_key", "id", "type", "category", "operator_id", "data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                result.add(new StoredObject(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return result.toArray(new StoredObject[0]);
    }
}
