/*
 * Gson model of a QR order reply.
 */
package group.flowbird.mpp.models

import com.google.gson.annotations.SerializedName

data class QROrderResponse(

    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("pos")
    val cwoSpaceId: String?,


    @SerializedName("spaceId")
    val spaceId: String?,

    @SerializedName("preselectedTime")
    val preselectedTime: String?,

)
{
    /**
     * Replaces every "http:" occurrence in the "pos" value with "https:", not just a leading one;
     * a null value gives an empty string.
     */
    val secureCwoSpaceId: String
        get() = cwoSpaceId?.replace("http:", "https:") ?: ""
}
