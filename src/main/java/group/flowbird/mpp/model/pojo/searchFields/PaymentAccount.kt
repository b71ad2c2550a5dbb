package group.flowbird.mpp.model.pojo.searchFields

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.reimpl.webservices.BusinessObject
import java.io.Serializable

/**
 * A payment account the history can be filtered by: a card (masked PAN) or another method.
 */
data class PaymentAccount(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("maskedPANNumber") var maskedPANNumber: String? = null,
    @SerializedName("recipientName") val recipientName: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: String? = null
) : BusinessObject, Serializable {
    override fun toString(): String = maskedPANNumber ?: recipientName ?: paymentMethod ?: ""
}
