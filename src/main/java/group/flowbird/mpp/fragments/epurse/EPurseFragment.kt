package group.flowbird.mpp.fragments.epurse

import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.rest.Rest

/**
 * Opens the e-purse dashboard: balance, operations, top-up and settings.
 */
class EPurseFragment : BaseEPurseFragment() {

    override fun openEPurse(account: PaymentMethodModel) {
        val host = activity ?: return
        ePurseFeature.showDashboard(host, account, this, ePurseRepository.topUpMethod, Rest.localizedBaseUrl)
    }
}
