/*
 * Parking ticket part of the top up response; the JSON key "class" maps to cls because class is
 * reserved in Kotlin.
 */
package group.flowbird.mpp.epurse.topUp.models

import com.google.gson.annotations.SerializedName

data class ParkingTicketTopUP(
    @SerializedName("class")
    val cls: String? = null,
    val city: String? = null,
    val topUpAmount: Int? = null,
    val totalAmount: Int? = null,
    val transientBalance: Double? = null,
    val currency: String? = null,
    val timezone: String? = null

)
