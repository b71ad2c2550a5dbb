/*
 * Schema migration that adds a nullable payload_encoding text column to the events table, leaving
 * existing rows with NULL there.
 */
package datatransport.persistence.migrations;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class PayloadEncodingMigration implements SchemaManager.Migration {
    @Override
    public final void upgrade(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
