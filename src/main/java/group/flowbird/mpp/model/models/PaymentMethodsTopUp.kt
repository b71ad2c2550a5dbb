package group.flowbird.mpp.model.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment method offered to top up an e-purse.
 */
data class PaymentMethodsTopUp(
    @SerializedName("class") val cls: String? = null,
    @SerializedName("psp") val psp: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("maskedPANNumber") val maskedPANNumber: String? = null,
    @SerializedName("default") val isDefault: Boolean = false
) : Serializable
