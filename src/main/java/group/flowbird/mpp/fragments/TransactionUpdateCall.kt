/*
 * Sends a transaction update using the fragment's current order id and selected payment method id,
 * both of which must be non-null when invoked.
 */
package group.flowbird.mpp.fragments

import group.flowbird.mpp.rest.Rest
import okhttp3.ResponseBody
import retrofit2.Response

internal class TransactionUpdateCall(
	private val fragment: AbstractSummaryFragment
) {

	suspend operator fun invoke(): Response<ResponseBody?> =
		Rest.updateTransactionSimplePay(fragment.getOrderConfirmation()!!.orderId, fragment.selectedPaymentMethodPspId!!)
}
