/*
 * Holds one payment transaction nested in a top-up order reply; every field is an optional string,
 * amount included, so absent keys stay null.
 */
package group.flowbird.mpp.epurse.topUp.models

data class Transactions(
    val id: String? = null,
    val pspType: String? = null,
    val pspTransactionId: String? = null,
    val paymentSystem: String? = null,
    val timestamp: String? = null,
    val amount: String? = null,
    val maskedPANNumber: String? = null,
    val cardType: String? = null,
    val uid: String? = null,
    val type: String? = null,
)
