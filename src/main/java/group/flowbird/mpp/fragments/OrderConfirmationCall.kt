/*
 * Wraps the fragment's confirmation request and fixes the confirmed flag for a later suspended
 * call.
 */
package group.flowbird.mpp.fragments

import retrofit2.Response

internal class OrderConfirmationCall(
	private val fragment: AbstractSummaryFragment,
	private val confirmed: Boolean
) {

	suspend operator fun invoke(): Response<Any> =
		fragment.getOrderConfirmationCall(confirmed)
}
