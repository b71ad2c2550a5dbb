/*
 * Holds the optional title, wallet, vendor and balance texts that one card-detail screen, named by
 * screenId, shows.
 */
package group.flowbird.mpp.epurse.details.viewModels

import group.flowbird.mpp.epurse.viewModels.AbstractViewModel

data class CardDetails(
    val screenId: String?,
    val cardTitle: String? = null,
    val cardWallet: String? = null,
    val cardVendorTitle: String?,
    val cardVendorValue: String? = null,
    val cardBalanceTitle: String?,
    val cardBalanceValue: CharSequence? = null
) : AbstractViewModel()
