package easytick

import android.database.sqlite.SQLiteDatabase
import easytick.response.model.Product

/**
 * Runs the screens' calls on the connection and keeps each service the user logged in to in the
 * SDK's database.
 */
class TicketingConnectionInvoke(
    private val connection: TicketingConnection,
    private val database: SQLiteDatabase
) : UI {

    override fun login(service: Product): Result<Product> =
        connection.login(service).onSuccess {
            database.execSQL(
                "INSERT OR REPLACE INTO logged_service(id, json) VALUES (?, ?)",
                arrayOf(it.id ?: "", it.parameters.filter { p -> p.secret }.fold(it) { kept, p -> kept.withValue(p.id, "") }.jsonDataAsString)
            )
        }

    override fun register(service: Product): Result<Product> = connection.register(service)
}
