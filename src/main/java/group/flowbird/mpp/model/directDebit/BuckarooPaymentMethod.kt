package group.flowbird.mpp.model.directDebit

import com.google.gson.annotations.SerializedName

/**
 * The banks offered for each validation method of the payment provider.
 */
data class BuckarooPaymentMethod(@SerializedName("ideal") val ideal: List<BuckarooBank>? = null)
