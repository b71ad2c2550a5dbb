/*
 * Holds a top-up order reply mapped by Gson: amounts, fee, payment methods and a nested
 * transaction. Fee steps stay private as read and reach callers sorted by amount through
 * topUpSteps.
 */
package group.flowbird.mpp.epurse.topUp.models

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.model.models.PaymentMethodsTopUp

data class TopUpOrderResponse(
    @SerializedName("class") val cls: String? = null,
    val uid: String? = null,
    val timezone: String? = null,
    val timestamp: String? = null,
    val currency: String? = null,
    val topUpCustomAmountAllowed: Boolean = true,
    val topUpAmount: Double? = null,
    val topUpFee: Double? = null,
    val totalAmount: Double? = null,
    val city: String? = null,
    @SerializedName("topUpSteps") private val steps: Map<Double, TopUpFee>? = null,
    val parkFacility: String? = null,
    val paymentMethods: List<PaymentMethodsTopUp>,
    val suggestTokenization: Boolean,
    val transactions: Transactions,
) {
    /**
     * Builds a fresh ascending copy on each read, e.g. keys 20.0, 5.0, 10.0 come back as 5.0,
     * 10.0, 20.0; null when steps are absent.
     */
    val topUpSteps: Map<Double, TopUpFee>?
        get() = steps?.toSortedMap(StepsComparator())

    inner class StepsComparator : Comparator<Double> {
        override fun compare(item1: Double, item2: Double): Int {
            return item1.compareTo(item2)
        }
    }
}
