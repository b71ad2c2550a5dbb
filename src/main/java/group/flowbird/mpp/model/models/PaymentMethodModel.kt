/*
 * Carries a payment account both ways: as the service returns it, and as the body of a create
 * request. The secondary constructor fills only request fields, and isEPurse recognises an e-purse
 * from the provider data or the type.
 */
package group.flowbird.mpp.model.models

import com.google.gson.annotations.SerializedName
import group.flowbird.mpp.Constants
import java.io.Serializable

/**
 * A payment account of the customer as the payment method service returns it, and the body sent
 * to create one (validatePaymentMode, userName and the request ids are only sent).
 */
data class PaymentMethodModel(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("default") var isDefault: Boolean = false,
    @SerializedName("data") val data: PaymentMethodData = PaymentMethodData(),
    @SerializedName("validatePaymentMode") val validatePaymentMode: Boolean? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("killManrequestId") val killManrequestId: String? = null,
    @SerializedName("ipAddress") val ipAddress: String? = null,
    @SerializedName("ipLiveVersion") val ipLiveVersion: String? = null,
    @SerializedName("tokenization") val isTokenization: Boolean = false
) : Serializable {

    /**
     * Builds a creation request. uid and status stay null, and isDefault and isTokenization stay
     * false.
     */
    constructor(
        validatePaymentMode: Boolean,
        type: String,
        userName: String,
        paymentMethodData: PaymentMethodData,
        killManrequestId: String?,
        ipAddress: String?,
        ipLiveVersion: String
    ) : this(
        type = type, data = paymentMethodData, validatePaymentMode = validatePaymentMode, userName = userName,
        killManrequestId = killManrequestId, ipAddress = ipAddress, ipLiveVersion = ipLiveVersion
    )

    /**
     * True when either the PSP in data or the account type names the e-purse, so an account whose
     * data lacks a PSP is still recognised by its type.
     */
    val isEPurse: Boolean
        get() = data.psp == Constants.Payment.KEY_PAYMENT_EPURSE || type == Constants.Payment.KEY_CLASS_TYPE_EPURSE
}
