package group.flowbird.mpp.fragments.epurse

import group.flowbird.mpp.model.models.PaymentMethodModel

/**
 * Opens the top-up of the e-purse directly, for the operator of the given POS address.
 */
class EPurseTopUpFragment : BaseEPurseFragment() {

    override fun openEPurse(account: PaymentMethodModel) {
        val host = activity ?: return
        val posUrl = arguments?.getString("pos_url") ?: return
        ePurseFeature.topUp(host, this, account, ePurseRepository.topUpMethod, posUrl)
    }
}
