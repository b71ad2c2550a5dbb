/*
 * Gives views the repository's e-purse account without holding a copy of its own.
 */
package group.flowbird.mpp.epurse.viewModels

import androidx.lifecycle.ViewModel
import group.flowbird.mpp.epurse.repository.EPurseRepository
import group.flowbird.mpp.model.models.PaymentMethodModel
import javax.inject.Inject

class BaseEpurseViewModel @Inject constructor(
    private val repository: EPurseRepository
): ViewModel() {

    /**
     * Read from the repository on every access, so it always reflects the current account.
     */
    val account: PaymentMethodModel
        get() = repository.account

}
