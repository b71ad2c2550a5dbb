package group.flowbird.mpp.epurse.details

import androidx.lifecycle.Observer
import group.flowbird.mpp.model.models.PaymentMethodModel
import group.flowbird.mpp.rest.HttpResult

/**
 * Refreshed e-purse account of the dashboard: a fresh account is published to every e-purse
 * screen; after a failure the current one is published again, so the operations still reload.
 */
class PaymentMethodObserver(private val fragment: DashboardFragment) : Observer<HttpResult<PaymentMethodModel>> {
    override fun onChanged(result: HttpResult<PaymentMethodModel>) {
        val account = (result as? HttpResult.Success)?.data
        if (account != null) {
            fragment.ePurse.updateEPurseAccount(account)
        } else {
            fragment.ePurse.accountObserver.onNext(fragment.account)
        }
    }
}
