/*
 * Order detail nested in Orders; the JSON "class" key is read into cls.
 */
package group.flowbird.mpp.epurse.topUp.models

import com.google.gson.annotations.SerializedName

data class TopUpOrder(
    @SerializedName("class")
    val cls: String? = null,
    val pos: String? = null
)
