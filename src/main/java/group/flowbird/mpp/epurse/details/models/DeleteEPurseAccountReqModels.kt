/*
 * Request model for deleting an e-purse payment account.
 */
package group.flowbird.mpp.epurse.details.models

import group.flowbird.mpp.model.models.ReqModel

data class DeleteEPurseAccountReqModels (
    private val force: Boolean? = false,
    private val uid: String? = null,
    private val paymentSystem: String? = null,
    private val paymentMethod: String? = null,
    private val customer: String? = null
) : ReqModel() {
    /**
     * Fills both payment system and payment method with "ePurse" and turns a null force into
     * false, so this path never sends a null force.
     */
    constructor(
        paymentUid: String?, customerId: String?, force: Boolean?
    ) : this(
        force ?: false, paymentUid,
        "ePurse", "ePurse", customerId
    )
}
