/*
 * Schema migration that adds a nullable extras BLOB column to transport_contexts and swaps the
 * unique index on backend_name and priority for one that also covers extras.
 */
package datatransport.persistence.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class ExtrasIndexMigration implements SchemaManager.Migration {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new index is built before the old one is dropped. After the ALTER, every existing
        // row has NULL extras.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
