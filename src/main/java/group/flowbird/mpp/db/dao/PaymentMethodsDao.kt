/*
 * Room contract whose only operation empties the payment_methods table.
 */
package group.flowbird.mpp.db.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface PaymentMethodsDao {
    @Query("DELETE FROM payment_methods")
    suspend fun deleteAll()
}
