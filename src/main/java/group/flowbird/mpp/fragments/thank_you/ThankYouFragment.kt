/*
 * Thank-you screen whose provider count is the current customer's default PSP reference count, or
 * 0 when the customer or the list is null.
 */
package group.flowbird.mpp.fragments.thank_you

class ThankYouFragment() : BaseThankYouFragment() {

    override fun getPspCount(): Int =
        flowbirdRepository.accountRepository.currentCustomer?.run { defaultPspReference?.size } ?: 0

    override fun getConfirmationEmailLabel(): String? = null
}
