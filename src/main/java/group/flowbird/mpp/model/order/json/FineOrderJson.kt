/*
 * Extends OrderJson for a fine payment; fineOrder names the fine by its country and legal id.
 */
package group.flowbird.mpp.model.order.json

import com.google.gson.annotations.SerializedName

/**
 * An order that pays a fine.
 */
class FineOrderJson(
    id: String? = null,
    @SerializedName("fineOrder") val fineOrder: FineOrder? = null
) : OrderJson(id, CLASS) {

    data class FineOrder(
        @SerializedName("country") val country: String? = null,
        @SerializedName("fineLegalId") val fineLegalId: String? = null
    ) : java.io.Serializable

    companion object {
        /**
         * Passed to OrderJson as class_, the value that is serialized under "class".
         */
        const val CLASS = "fineOrder"
    }
}
