/*
 * Data for one e-purse operation: only transactionId is required, and the other fields default to
 * null.
 */
package group.flowbird.mpp.epurse.details.models

data class EPurseOperationData(
    val bankCardUid: String? = null,
    val transactionId: String,
    val maskedPANNumber: String? = null,
    val order: EPurseOperationOrder? = null
)
