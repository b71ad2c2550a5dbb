package group.flowbird.mpp.db

import group.flowbird.mpp.db.dao.PaymentMethodsDao

/**
 * The user's payment accounts kept on the device; emptied at logout with the rest of the user's data.
 */
class PaymentMethodsRepository(private val paymentMethodsDao: PaymentMethodsDao)
