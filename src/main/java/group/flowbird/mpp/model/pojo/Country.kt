package group.flowbird.mpp.model.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A country where the service is deployed, with its settings and the addresses of its legal
 * documents and linked services.
 */
data class Country(
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("dataPrivacyActive") val dataPrivacyActive: Boolean = false,
    @SerializedName("outSmsActive") val isOutSmsActive: Boolean = false,
    @SerializedName("occupancyEnabled") val isOccupancyEnabled: Boolean = true,
    @SerializedName("swishStopDisabled") val swishStopDisabled: Boolean = false,
    @SerializedName("hideLegalInformation") val hideLegalInformation: Boolean = false,
    @SerializedName("hideServiceFeeMessage") val hideServiceFeeMessage: Boolean = false,
    @SerializedName("termAndConditions") val termAndConditions: String? = null,
    @SerializedName("personalDataPolicy") val personalDataPolicy: String? = null,
    @SerializedName("legalReferencies") val legalReferencies: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("copyright") val copyright: String? = null,
    @SerializedName("news") val news: String? = null,
    @SerializedName("faq") val faq: String? = null,
    @SerializedName("ecatBusService") val ecatBusService: String? = null,
    @SerializedName("bayCruisesFerry") val bayCruisesFerry: String? = null,
    @SerializedName("birdScooter") val birdScooter: String? = null,
    @SerializedName("phoneVerificationTrigger") val phoneVerificationTrigger: String? = null,
    @SerializedName("emailVerificationActive") val emailVerificationActive: Boolean = false,
    @SerializedName("postPaymentActive") val postPaymentActive: Boolean = false,
    @SerializedName("fpsActive") val fpsActive: Boolean = false
) : Serializable
