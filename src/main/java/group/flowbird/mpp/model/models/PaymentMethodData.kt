package group.flowbird.mpp.model.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The provider data of a payment account: its PSP, the card it stands for and, for an e-purse,
 * its automatic top-up. For a direct debit it carries the mandate reference and the bank's BIC.
 * An e-purse still in its test period has a recreationDate; a Smooth account is made from a
 * socialSecurityNumber.
 */
data class PaymentMethodData(
    @SerializedName("psp") var psp: String? = null,
    @SerializedName("pdiReference") var pdiReference: String? = null,
    @SerializedName("bic") var bic: String? = null,
    @SerializedName("cardType") var cardType: String? = null,
    @SerializedName("maskedPANNumber") var maskedPANNumber: String? = null,
    @SerializedName("deletable") var isDeletable: Boolean? = null,
    @SerializedName("autoRechargeable") var isAutoRechargeable: Boolean? = null,
    @SerializedName("autoRecharge") var autoRecharge: AutoRechargeData? = null,
    @SerializedName("minThreshold") var minThreshold: Double? = null,
    @SerializedName("balance") var balance: Double? = null,
    @SerializedName("recipient") var recipient: String? = null,
    @SerializedName("recipientName") var recipientName: String? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("recreationDate") var recreationDate: String? = null,
    @SerializedName("socialSecurityNumber") var socialSecurityNumber: String? = null
) : Serializable {

    /**
     * The masked PAN as shown to the user, for example "**** 1234"; null without a PAN.
     */
    val displayMaskedPAN: String?
        get() = maskedPANNumber?.takeLast(4)?.let { "**** $it" }
}
