package group.flowbird.mpp.model.directDebit

import com.google.gson.annotations.SerializedName

/**
 * The company that collects direct debits, with how a mandate is validated (see
 * DirectDebitValidationMethodType) and the amount charged to check it.
 */
data class LegalEntity(
    @SerializedName("id") val id: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("defaultPSPReferenceForDirectDebit") val defaultPSPReferenceForDirectDebit: String? = null,
    @SerializedName("directDebitValidationMethod") val directDebitValidationMethod: String? = null,
    @SerializedName("directDebitValidationAmount") val directDebitValidationAmount: String? = null
)
