package group.flowbird.mpp.fragments.account.personalData

import androidx.lifecycle.Observer
import group.flowbird.mpp.Constants
import group.flowbird.mpp.R
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.rest.HttpResult
import group.flowbird.mpp.rest.UserErrorProvider

/**
 * The answer to the personal data update: a saved customer becomes the current one and the
 * screen closes; a refused update is told to the customer and the screen stays.
 */
class UpdatedCustomerObserver(private val fragment: PersonalDataEditFragment) : Observer<HttpResult<CustomerModel>> {

    override fun onChanged(result: HttpResult<CustomerModel>?) {
        fragment.hideProgressDialog()
        when (result) {
            is HttpResult.Success -> {
                result.data?.let { fragment.repository.accountRepository.currentCustomer = it }
                fragment.displayMessage(fragment.getTranslatedString(R.string.account_information_save_success))
                fragment.activity?.onBackPressed()
            }
            is HttpResult.Error -> fragment.displayMessage(
                UserErrorProvider.getUserErrorMessageResID(result.parkeonApiError, Constants.USER_UPDATING_ERRORS)
            )
            null -> Unit
        }
    }
}
