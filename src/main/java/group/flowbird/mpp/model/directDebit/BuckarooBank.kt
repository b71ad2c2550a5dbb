package group.flowbird.mpp.model.directDebit

import com.google.gson.annotations.SerializedName

/**
 * A bank of the iDEAL list: its name and the code the payment provider knows it by.
 */
data class BuckarooBank(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
)
