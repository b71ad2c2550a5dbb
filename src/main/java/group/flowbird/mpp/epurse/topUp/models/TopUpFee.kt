package group.flowbird.mpp.epurse.topUp.models

/**
 * The fee charged for one top-up step, as the server writes it.
 */
data class TopUpFee(val topUpFee: String? = null)
