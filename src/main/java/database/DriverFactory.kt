/*
 * Opens the SDK's private SQLite file, creating it when absent, and makes sure the logged_service
 * table exists before returning the open database.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Opens the ticketing SDK's database.
 */
class DriverFactory(private val context: Context) {

    fun createDriver(): SQLiteDatabase =
        context.openOrCreateDatabase("easytick.db", Context.MODE_PRIVATE, null).apply {
            execSQL("CREATE TABLE IF NOT EXISTS logged_service(id TEXT PRIMARY KEY, json TEXT NOT NULL)")
        }
}
