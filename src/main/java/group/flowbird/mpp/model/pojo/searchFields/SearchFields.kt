/*
 * Wraps the history filter lists under a "data" key. SearchFields.data is null when no Data is
 * given.
 */
package group.flowbird.mpp.model.pojo.searchFields

import com.google.gson.annotations.SerializedName

/**
 * The values the customer's history can be filtered by.
 */
data class SearchFields(@SerializedName("data") val data: Data? = null) {

    /**
     * When a Data is built without a list, that list defaults to empty.
     */
    data class Data(
        @SerializedName("car") val car: List<Car> = emptyList(),
        @SerializedName("parkFacility") val parkFacility: List<ParkFacility> = emptyList(),
        @SerializedName("paymentAccount") val paymentAccount: List<PaymentAccount> = emptyList()
    )
}
