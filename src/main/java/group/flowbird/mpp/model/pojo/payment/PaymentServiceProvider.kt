package group.flowbird.mpp.model.pojo.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A payment service provider (PSP) a card can be registered with, and the card types it accepts.
 * chosenCardTypeStr is the card type the customer picked for the registration.
 */
@Parcelize
data class PaymentServiceProvider(
    @SerializedName("reference") val reference: String? = null,
    @SerializedName("psp") val psp: String? = null,
    @SerializedName("cardTypes") val cardTypes: List<String>? = null,
    var chosenCardTypeStr: String? = null
) : Parcelable
